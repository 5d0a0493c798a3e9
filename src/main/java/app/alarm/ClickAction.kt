/*
 * Handles button clicks on the alarm screen for one ringing alarm. Type 0 completes the task and
 * cancels its two notifications. It then updates the ringing state, launches the update job and
 * starts a sync with argument 300. Every other type only dismisses the alarm's notification.
 */
package app.alarm

import android.view.HapticFeedbackConstants
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.model.Settings
import app.model.SyncManager
import app.model.TaskStore
import br.com.zenteria.h6list.alarm.AlarmActivity
import r2.launchUpdateJob

class ClickAction(private val view: View, private val activity: AlarmActivity, private val alarm: RingingAlarm, private val type: Int) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                if (Settings.haptics) view.performHapticFeedback(
                    if (Build.VERSION.SDK_INT >= 30) 16 else 0
                )
                val taskId = alarm.taskId
                TaskStore.completeTaskById(taskId)

                // Cancel both notifications posted for this task.
                val notif = NotificationManagerCompat.from(activity)
                notif.cancel(taskId.hashCode())
                // Both notification ids come from taskId alone, the second being its hash XORed
                // with 0x5770, so the same task always maps to the same pair.
                notif.cancel(taskId.hashCode() xor 0x5770)

                AlarmStore.updateRinging(activity, taskId)

                launchUpdateJob()
                SyncManager.startSync(300L)
            }
            // Type 1 and any other value run identical steps.
            1 -> {
                if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val taskId = alarm.taskId
                activity.dismissNotification(taskId)
            }
            else -> {
                if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val taskId = alarm.taskId
                activity.dismissNotification(taskId)
            }
        }
    }
}
