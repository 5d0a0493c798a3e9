package actions

import androidx.compose.runtime.MutableState

/** The task long-press menu's close step, run after each of its actions (n2.l_2 kinds 2 and 3). */
object DialogActions {
    /** The menu's open flag goes off first, then onDismiss runs. */
    @JvmStatic
    fun dismiss(onDismiss: () -> Any?, open: MutableState<Boolean>) {
        open.value = false
        onDismiss()
    }
}
