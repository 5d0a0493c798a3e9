/*
 * Handles taps and action buttons from alarm notifications. onReceive drops intents without a task
 * id, then runs handleAction on App.scope under goAsync, which keeps the broadcast alive until the
 * suspend work ends. Each action first updates the ringing state in AlarmStore. Depending on the
 * action, it then cancels the task's notifications, changes and saves the task in TaskStore, and
 * calls r2.launchUpdateJob.
 */
package br.com.zenteria.h6list.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import br.com.zenteria.h6list.App
import app.pin.TaskUi
import app.pin.WidgetShortcutUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.AppInitializer
import app.alarm.AlarmStore
import app.model.TaskStore

class NotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        App.appInitializer.init(context)
        // The application context goes to the coroutine, which runs after onReceive has returned.
        val actionContext = context.applicationContext
        val taskId = intent.getStringExtra("taskId") ?: return
        val pendingResult: PendingResult = goAsync()
        App.scope.launch {
            try {
                // Snooze minutes default to 15 when the extra is absent.
                handleAction(actionContext, intent.action, taskId, intent.getIntExtra(TaskUi.EXTRA_SNOOZE_MINUTES, 15))
            } finally {
                // Finishing in finally releases the broadcast even when handleAction throws.
                runCatching { pendingResult.finish() }
            }
        }
    }

    suspend fun handleAction(context: Context, action: String?, taskId: String, snoozeMinutes: Int) {
        when (action) {
            "br.com.zenteria.h6list.OPEN" -> {
                AlarmStore.updateRinging(context, taskId)
                // Cancela as duas notificações ligadas à tarefa
                val nm = NotificationManagerCompat.from(context)
                // A task has two notifications, one under its id's hash and one under that hash
                // XORed with a fixed mask; both are cancelled.
                nm.cancel(taskId.hashCode())
                nm.cancel(taskId.hashCode() xor 0x5770)
                AlarmStore.setDueAlarm(taskId, "", false)
                context.startActivity(
                    Intent(context, AlarmActivity::class.java)
                        .putExtra("taskId", taskId)
                        .putExtra("ringing", false)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            "br.com.zenteria.h6list.DONE" -> {
                AlarmStore.updateRinging(context, taskId)
                TaskStore.completeTaskById(taskId)
                val nm = NotificationManagerCompat.from(context)
                nm.cancel(taskId.hashCode())
                nm.cancel(taskId.hashCode() xor 0x5770)
                TaskStore.saveToDisk()
                r2.launchUpdateJob()
                // Só reagenda os atalhos se o app já estiver inicializado
                val appOk = try {
                    AppInitializer.checkInitialized()
                    true
                } catch (e: Exception) {
                    false
                }
                if (appOk) {
                    // The previous shortcut refresh is cancelled before a new one starts, so
                    // refreshJob holds only the latest job.
                    WidgetShortcutUtils.refreshJob?.cancel(null)
                    WidgetShortcutUtils.refreshJob = App.scope.launch { WidgetShortcutUtils.updateShortcuts() }
                }
                // Geofence sync is capped at 15 seconds; on timeout it yields null and the
                // broadcast still finishes.
                withTimeoutOrNull(15_000) { App.syncGeofences() }
            }
            "br.com.zenteria.h6list.SNOOZE" -> {
                AlarmStore.updateRinging(context, taskId)
                val nm = NotificationManagerCompat.from(context)
                nm.cancel(taskId.hashCode())
                nm.cancel(taskId.hashCode() xor 0x5770)
                val task = TaskStore.findTask(taskId)
                // Snooze applies only to a task that exists and is neither completed nor deleted;
                // a non-positive value such as 0 becomes 15 minutes.
                if (task != null && !task.completed && !task.deleted) {
                    TaskStore.snoozeTask(taskId, if (snoozeMinutes > 0) snoozeMinutes else 15)
                }
                TaskStore.saveToDisk()
                r2.launchUpdateJob()
                withTimeoutOrNull(15_000) { App.syncGeofences() }
            }
            "br.com.zenteria.h6list.STOP" -> {
                // Captured before updateRinging runs, so the check sees the alarm that was current
                // when Stop was pressed.
                val isCurrentRinging = (AlarmStore.currentAlarm.value)?.taskId == taskId
                AlarmStore.updateRinging(context, taskId)
                if (isCurrentRinging) TaskUi.showStoppedAlarm(context, taskId)
                r2.launchUpdateJob()
            }
        }
    }
}
