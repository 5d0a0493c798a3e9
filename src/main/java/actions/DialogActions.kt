package actions

import androidx.compose.runtime.MutableState

/** The task long-press menu's close step, run after each of its actions (n2.l_2 kinds 2 and 3). */
object DialogActions {
    /**
     * The menu's state goes back first, then onDismiss runs: the long-press menu (TaskScreenContent kind 1)
     * passes its page, which returns to "main"; the task page's menus pass their open flag, which goes off.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dismiss(onDismiss: () -> Any?, open: MutableState<*>) {
        (open as MutableState<Any?>).value = if (open.value is String) "main" else false
        onDismiss()
    }
}
