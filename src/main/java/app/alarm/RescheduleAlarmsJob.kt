package app.alarm

import android.content.BroadcastReceiver
import android.content.Context

/**
 * Runs fireDueReminders for a receiver that used goAsync. finish runs even if firing throws.
 */
class RescheduleAlarmsJob(

    /**
     * Context whose application context is used to fire the due reminders.
     */
    val context: Context,

    /**
     * `BroadcastReceiver.PendingResult` token required for manifest broadcast receivers.
     * Must be finished with `pendingResult.finish()` when the job completes.
     */
    val pendingResult: BroadcastReceiver.PendingResult,

) {

    /** Fires the due reminders and then finishes the receiver's pending result. */
    suspend fun execute() {
        try {
            // Uses the application context so nothing keeps the receiver's context.
            AlarmReminder.fireDueReminders(context.applicationContext)
        } finally {
            // We MUST call pendingResult.finish() when the work is done so the receiver is not
            // kept alive until the system timeout.
            pendingResult.finish()
        }
    }
}
