/*
 * Plain click callbacks whose integer kind selects one action, applied to a string value and a
 * shared Compose state. Some kinds hide a tip or menu by setting the state to false, some store
 * the value in the state, and others call into Settings, TaskStore or HomeNavigator.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.model.Settings
import app.model.TaskStore
import app.pin.TaskUi2

// ⋈region:   StateActionLambda
class StateActionLambda(
    val value: String,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Remember the tip as seen, then hide it.
                if (!Settings.getStringList("seenTips", emptyList()).contains(value)) Settings.putStringList(
                    "seenTips",
                    Settings.getStringList("seenTips", emptyList()) + value,
                )
                state.value = false
            }
            1 -> {
                state.value = value
            }
            2 -> {
                // The state must hold a number. It becomes the due date of a quick-add entry
                // prefilled with the value as text, which addItem drops in read-only mode.
                HomeNavigator.addItem(QuickAdd(due = (state.value as Number).toLong(), text = value))
            }
            3 -> {
                Settings.putString("sortMode", value)
                state.value = false
            }
            4 -> {
                state.value = value
            }
            5 -> {
                TaskUi2.setFlag(state, false)
                TaskStore.snoozeTask(value, 60)
            }
            else -> {
                state.value = false
                // An unknown task id changes nothing beyond hiding the state. A found task is
                // saved again with its project cleared.
                TaskStore.findTask(value)?.let { TaskStore.updateTaskInternal(it.copy(projectId = null)) }
            }
        }
    }
}
// endregion ⋈StateActionLambda
