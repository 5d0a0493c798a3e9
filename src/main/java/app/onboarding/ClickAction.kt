/*
 * Wraps one of two click behaviours in a plain function object, chosen by which public constructor
 * built it and recorded in kind.
 */
package app.onboarding

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore

class ClickAction private constructor(
    public val kind: Int,
    public val target: Any,
    public val value: Int,
    public val state: MutableState<*>,
) : () -> Unit {

    /**
     * Kind 0: optionally plays a keyboard-tap haptic on the view, then writes value into the int
     * state.
     */
    public constructor(view: View, value: Int, state: MutableIntState) : this(0, view, value, state)

    /**
     * Kind 1: target holds a task id and value is the priority to store.
     */
    public constructor(id: String, state: MutableState<Boolean>, value: Int) : this(1, id, value, state)

    public override fun invoke() {
        if (this.kind == 0) {
            val view = this.target as View
            if (Settings.haptics) {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            (this.state as MutableIntState).intValue = this.value
        } else {
            @Suppress("UNCHECKED_CAST")
            val state2 = this.state as MutableState<Boolean>
            // Cleared to false before the lookup, so this happens even when no task matches the
            // id.
            state2.value = false
            val c: TaskItem? = TaskStore.findTask(this.target as String)
            // An unknown id leaves the store untouched; otherwise a copy with only priority
            // changed is saved.
            if (c != null) {
                TaskStore.updateTaskInternal(c.copy(priority = this.value))
            }
        }
    }
}
