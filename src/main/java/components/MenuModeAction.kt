package components

import androidx.compose.runtime.MutableState

/**
 * Opens a page of the task context menu (TaskScreenContent kind 1) by writing its name to
 * [menuState]: [kind] 2 the "move" page (folders), 3 the "priority" page.
 */
class MenuModeAction(val menuState: MutableState<String>, val kind: Int) : () -> Unit {
    override fun invoke() {
        menuState.value = if (kind == 2) "move" else "priority"
    }
}
