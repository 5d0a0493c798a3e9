package pickers

import androidx.compose.runtime.MutableState

/**
 * Closes the open comment menu of the task page: [openMenuId] holds the id of the comment whose
 * menu is open, and null closes it. [kind] only tells instances apart.
 */
class DismissAction(val openMenuId: MutableState<String?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        openMenuId.value = null
    }
}
