/*
 * Runs a notification action for a broadcast receiver from a coroutine. It reads the "minutes"
 * extra, which falls back to the defaultSnooze setting or 15, and passes it to handleAction. The
 * finally block finishes the pending result even when context is null and `!!` throws.
 */
package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.model.Settings
import br.com.zenteria.h6list.alarm.NotificationActionReceiver

class SnoozeReceiverCoroutine(private val receiver: NotificationActionReceiver, private val context: Context?, private val intent: Intent, private val action: String, private val pendingResult: BroadcastReceiver.PendingResult) {
    suspend fun run() {
        try {
            val ctx = context!!
            val intentAction = intent.action
            val m = intent.getIntExtra("minutes", Settings.getInt("defaultSnooze", 15))
            receiver.handleAction(ctx, intentAction, action, m)
        } finally {
            // The broadcast stays alive until the work is done.
            pendingResult.finish()
        }
    }
}
