/*
 * Dispatches one of three click actions chosen by `type`, casting `first`, `second` and `third` to
 * what that action needs. Type 0 either snoozes a ringing alarm or opens a date picker. Type 1
 * sets a stored task's priority to `value` and then hands a callback and a text state to
 * TaskScreenContent. Any other type adds a reminder offset.
 */
package app.alarm

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import app.alarm.screen.ActionHandler
import app.model.Reminder
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.screens.Reminders
import app.tasks.ui.addReminderOffset
import app.ui.showDatePicker
import br.com.zenteria.h6list.alarm.AlarmActivity

// Shared click handler; `type` picks the action and what the other fields hold.
class ActionRunnable(private val value: Int, private val type: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Unit> {

    /**
     * Fixes `type` to 2, which falls into the else branch, so the three values are read as
     * reminder-list state, a Boolean? state and Reminders.
     */
    constructor(value: Int, first: MutableState<*>, second: MutableState<*>, third: Reminders) : this(value, 2, first, second, third)

    override fun invoke() {
        when (type) {
            0 -> {
                val view = first as View
                if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val ra = third as RingingAlarm
                val context = second as AlarmActivity
                // A positive value snoozes directly. Zero or a negative value opens a date picker
                // given now plus 3600000 ms (one hour) and now, and ActionHandler(2, ...) receives
                // the chosen date.
                if (value > 0) {
                    context.snooze(ra.taskId, value)
                } else {
                    showDatePicker(
                        context,
                        System.currentTimeMillis() + 3600000L,
                        System.currentTimeMillis(),
                        ActionHandler(2, context, ra)
                    )
                }
            }
            1 -> {
                val taskId = (first as TaskItem).id
                val existing = TaskStore.findTask(taskId)
                // If the task is no longer in the store, the priority update is skipped, but
                // setMainAndRun still runs.
                if (existing != null) {
                    val updated = existing.copy(priority = value)
                    TaskStore.updateTaskInternal(updated)
                }
                @Suppress("UNCHECKED_CAST")
                TaskScreenContent.setMainAndRun(second as () -> Unit, third as MutableState<String>)
            }
            else -> addReminderOffset(
                value,
                first as MutableState<List<Reminder>>,
                second as MutableState<Boolean?>,
                third as Reminders
            )
        }
    }
}
