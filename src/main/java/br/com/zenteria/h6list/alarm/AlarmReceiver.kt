package br.com.zenteria.h6list.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import br.com.zenteria.h6list.App
import app.alarm.AlarmReminder
import app.pin.WidgetShortcutUtils
import kotlinx.coroutines.launch

/**
 * Runs when an alarm fires: reschedules every future alarm first, then refreshes widgets so they
 * show the new next alarm.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        App.appInitializer.init(context)

        // goAsync keeps the broadcast alive while the coroutine runs; finish() in finally releases
        // it whether rescheduling succeeds or throws.
        val pendingResult = goAsync()
        App.scope.launch {
            try {
                // 1. Reagenda todos os alarmes futuros instantaneamente para não perder o próximo!
                AlarmReminder.fireDueReminders(context)
                AlarmReminder.scheduleNextAlarm(context)

                // 2. Atualiza os widgets do sistema para refletir os novos alarmes futuros
                WidgetShortcutUtils.refreshAllWidgets()

            } catch (e: Exception) {
                // Tagged error logging
                Log.e("H6_REMINDER", "FLUXO_QUEBRADO | AlarmReceiver | Falha ao agendar próximo: ${e.message}", e)
            } finally {
                // ✅ Finaliza o prazo da BroadcastReceiver com segurança
                runCatching { pendingResult.finish() }
            }
        }
    }
}
