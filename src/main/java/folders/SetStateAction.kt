package folders

import androidx.compose.runtime.MutableState

/**
 * Stores its argument in [state]; the folder menu (TaskScreenContent) uses it to put the folder
 * to delete in the pending-delete state, which opens the confirmation. [kind] only tells
 * instances apart.
 */
class SetStateAction(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
