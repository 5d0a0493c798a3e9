/*
 * Keeps one AlarmManager broadcast armed for the earliest reminder in the next eight days that is
 * not yet marked fired, and handles that broadcast by showing the reminders that have come due.
 * scheduleNextAlarm also cancels task notifications that no longer have a live alarm behind them,
 * and clears everything when there is no stored token or the task store is read-only.
 * fireDueReminders reads and advances a "lastCheck" time kept in the same SharedPreferences file
 * as the fired keys, and posts summary events on their own. It then keeps one event per task and
 * delivers it either through AlarmStore and the ring service, or as a notification on a channel
 * built for the chosen sound.
 */
package app.alarm

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.AppInitializer
import app.model.Settings
import app.model.TaskStore
import app.pin.AppHelpers
import app.pin.TaskScreens
import app.pin.TaskUi
import app.pin.UiUtils
import br.com.zenteria.h6list.App
import br.com.zenteria.h6list.MainActivity
import br.com.zenteria.h6list.R
import br.com.zenteria.h6list.alarm.AlarmReceiver
import br.com.zenteria.h6list.alarm.AlarmRingService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * AlarmManager local com precisão: agenda o próximo lembrete e dispara as
 * notificações/alarmes vencidos.
 */
object AlarmReminder {

    val lock = Mutex()

    /** Agenda o PRÓXIMO alarme: o primeiro que ainda não foi disparado nos próximos 8 dias.
     *  Aceita um alarme por vez (o mais próximo). */
    fun scheduleNextAlarm(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 1001 plus the fixed action identify one PendingIntent, so each call
        // replaces the same single alarm instead of adding another.
        val pi = PendingIntent.getBroadcast(
            context, 1001,
            Intent(context, AlarmReceiver::class.java).setAction("br.com.zenteria.h6list.ALARM_FIRE"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // Cancelling first means that when no upcoming event is found and the method returns
        // early, no stale alarm stays armed.
        am.cancel(pi)

        val nm = context.getSystemService(android.app.NotificationManager::class.java)!!
        val nowMs = System.currentTimeMillis()
        // If reading active notifications throws, the result is null and the cleanup pass is
        // skipped, but scheduling still goes on.
        val active = try {
            nm.activeNotifications
        } catch (_: Exception) {
            null
        }
        // Cancels task notifications that no longer have a pending alarm behind them.
        active?.forEach { sb ->
            val group = sb.notification.group ?: return@forEach
            if (!group.startsWith("task_")) return@forEach
            // The group is "task_" followed by the task id; a task that AlarmStore holds as the
            // current alarm is skipped so its ringing notification stays.
            val tid = group.substringAfter("task_")
            val isRinging = AlarmStore.currentAlarm.value?.taskId == tid
            if (isRinging) return@forEach

            // A task notification counts as orphaned when the task is missing, completed, deleted,
            // or has alarms off, or is snoozed more than one second past now; for example,
            // snoozedUntil = now + 60_000 cancels it.
            val orphan = TaskStore.findTask(tid)
                ?.let { t -> t.completed || t.deleted || !t.alarmEnabled || (t.snoozedUntil ?: 0L) > nowMs + 1000 }
                ?: true
            if (orphan) nm.cancel(sb.id)
        }

        // The pending alarm was already cancelled above, so this branch leaves nothing scheduled
        // and no notification shown.
        if (AppHelpers.decryptPref("token") == null || TaskStore.readOnly) {
            NotificationManagerCompat.from(context).cancelAll()
            return
        }

        val now = System.currentTimeMillis()
        // The window is 8 × 86_400_000 ms = 691_200_000 ms ahead of now.
        val upcoming = UiUtils.buildReminders(now, now + 8L * 86_400_000L)
        val firedPrefs = context.getSharedPreferences("h6list_fired", Context.MODE_PRIVATE)
        // The first event in the returned list whose key is not in the fired preferences is
        // scheduled; if every key is present, no alarm is set.
        val firstEv = upcoming.firstOrNull { !firedPrefs.contains(it.key()) } ?: return
        // Only DUE, SNOOZE and REMINDER events can use alarm-clock mode; any other kind gets a
        // plain exact alarm.
        val isAlarmKind = firstEv.kind == AlarmKind.DUE || firstEv.kind == AlarmKind.SNOOZE ||
            firstEv.kind == AlarmKind.REMINDER

        try {
            if (canScheduleExact(context)) {
                if (Settings.alarmStyle == "alarm" && isAlarmKind) {
                    // Modo alarme: setAlarmClock em vez de setExactAndAllowWhileIdle.
                    val ap = PendingIntent.getActivity(
                        context,
                        1002,
                        Intent(context, MainActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                    // The AlarmClockInfo show intent opens MainActivity through request code 1002,
                    // and setAlarmClock makes the system treat this as a user-visible alarm clock.
                    val ac = AlarmManager.AlarmClockInfo(firstEv.at, ap)
                    am.setAlarmClock(ac, pi)
                } else {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstEv.at, pi)
                }
            } else {
                // Without exact-alarm permission an inexact alarm that may still fire in idle is
                // used, so the system may deliver it later than firstEv.at.
                @Suppress("DEPRECATION")
                am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstEv.at, pi)
            }
        } catch (_: SecurityException) {
            // If an exact call is refused with a SecurityException, scheduling falls back to the
            // same inexact alarm.
            @Suppress("DEPRECATION")
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstEv.at, pi)
        }
    }

    /**
     * Checks if exact scheduling is allowed.
     * Always allowed below API 31, otherwise checks `canScheduleExactAlarms`.
     */
    fun canScheduleExact(ctx: Context): Boolean {
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()
    }

    /** Verifica eventos "due" desde o último check e fires notificações/alarmes (chamado pelo receiver). */
    fun fireDueReminders(context: Context) {
        val now = System.currentTimeMillis()
        // On first run lastCheck defaults to now minus 60 s; 120 s are then subtracted. With a
        // stored 10:00:00 the window starts after 09:58:00 and ends at now plus 5 s, so late
        // events are caught and ones within 5 s fire early.
        val lastCheck = context.getSharedPreferences("h6list_fired", Context.MODE_PRIVATE)
            .getLong("lastCheck", System.currentTimeMillis() - 60_000L) - 120_000L // 2-min backwards buffer
        val nowWithBuffer = now + 5_000L // 5-sec forward buffer
        val events = UiUtils.buildReminders(lastCheck, nowWithBuffer)
            .filter { it.at > lastCheck && it.at <= nowWithBuffer }
            .filter { !context.getSharedPreferences("h6list_fired", Context.MODE_PRIVATE).contains(it.key()) }
        // The real now, not nowWithBuffer, is stored, and it is saved before any event is
        // delivered.
        context.getSharedPreferences("h6list_fired", Context.MODE_PRIVATE)
            .edit().putLong("lastCheck", now).apply()

        // When a task has several due events, only the one with the greatest time is delivered; on
        // equal times the later one in the list wins because of the >= test.
        val lastPerTask = mutableMapOf<String, FireEvent>()
        for (e in events) {
            // Events whose task id is "sum" are summaries: they are posted at once and never enter
            // lastPerTask.
            if (e.taskId == "sum") {
                val isMorning = e.kind == AlarmKind.SUMMARY_MORNING
                val today = System.currentTimeMillis()
                // The morning summary counts overdue tasks plus tasksForDay(4, today, false); the
                // evening one has no task list.
                val todayTasks = if (isMorning) {
                    (TaskStore.overdue() + TaskStore.tasksForDay(4, today, false))
                } else emptyList()
                val title = if (isMorning) {
                    if (todayTasks.isEmpty()) "Bom dia! \u2600\ufe0f"
                    else "Bom dia! Você tem ${todayTasks.size} ${if (todayTasks.size == 1) "tarefa" else "tarefas"} hoje"
                } else "Revisão do dia 🌙"
                // The body holds up to four task titles, one per line; the collapsed notification
                // shows only the first line.
                val body = if (isMorning) {
                    if (todayTasks.isEmpty()) "Nenhuma tarefa para hoje. Que tal planejar o dia?"
                    else todayTasks.take(4).joinToString("\n") { it.title }
                } else "Revise o que ficou pendente e planeje amanhã em 1 minuto."
                val summaryIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("h6list://hoje"),
                    context,
                    MainActivity::class.java,
                )
                val pi = android.app.PendingIntent.getActivity(
                    context, 9000, summaryIntent,
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
                )
                val n = NotificationCompat.Builder(context, "h6_summary")
                    .setSmallIcon(R.drawable.ic_h6)
                    .setColor(0xFFF28C38.toInt())
                    .setContentTitle(title)
                    .setContentText(body.lineSequence().firstOrNull() ?: body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .build()
                // Fixed ids 9001 and 9002 make each new morning or evening summary replace the
                // previous one of the same kind.
                TaskUi.notifyCompat(context, if (isMorning) 9001 else 9002, n)
                TaskScreens.markFiredAndPrune(context, e.key())
                continue
            }

            val tid = e.taskId
            val prev = lastPerTask[tid]
            if (prev == null || e.at >= prev.at) {
                lastPerTask[tid] = e
            }
            // Every task event is marked fired, including ones superseded in lastPerTask, so they
            // are not picked again.
            TaskScreens.markFiredAndPrune(context, e.key())
        }

        for ((tid, e) in lastPerTask) {
            val mode = Settings.alarmStyle
            if (mode == "alarm") {
                val ringing = RingingAlarm(
                    taskId = tid,
                    kind = e.kind,
                    title = e.title,
                    body = e.body,
                    ringing = true,
                )
                val curr = AlarmStore.currentAlarm.value
                // Another task is already ringing: queue this one instead.
                if (curr != null && curr.ringing && curr.taskId != tid) {
                    if (AlarmStore.alarmQueue.value.none { it.taskId == tid }) {
                        AlarmStore.alarmQueue.value += ringing
                    }
                } else {
                    AlarmStore.currentAlarm.value = ringing
                    context.startForegroundService(
                        Intent(context, AlarmRingService::class.java)
                            .setAction("br.com.zenteria.h6list.RING_START"),
                    )
                }
            } else {
                // Reminders use the "reminderSound" setting and all other kinds the "alarmSound"
                // setting, each with its own default.
                val soundId = if (e.kind == AlarmKind.REMINDER)
                    Settings.getString("reminderSound", "cristal")
                else Settings.getString("alarmSound", "classico")
                // Channel sound cannot be changed by the app after creation, so each sound gets
                // its own channel id and a new choice takes effect on a new channel.
                val channelId = "h6_notify_$soundId"
                val nm = context.getSystemService(NotificationManager::class.java)!!
                if (nm.getNotificationChannel(channelId) == null) {
                    val def = AlarmSounds.find(soundId)
                    // One channel per sound: high importance, the sound itself and vibration.
                    val channel = NotificationChannel(
                        channelId,
                        "Lembretes – ${def.name}",
                        NotificationManager.IMPORTANCE_HIGH,
                    ).apply {
                        setSound(
                            AlarmSounds.resolveUri(context, soundId, isAlarm = false),
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build(),
                        )
                        enableVibration(true)
                        setLockscreenVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
                    }
                    nm.createNotificationChannel(channel)
                }
                val prefix = if (e.kind == AlarmKind.REMINDER) "🔔 " else "⏰ "
                val title = "$prefix${e.title}"
                // The snooze length, 15 minutes by default, feeds both the snooze action label and
                // its PendingIntent.
                val snoozeMin = Settings.getInt("defaultSnooze", 15)
                val n = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_h6)
                    .setColor(0xFFF28C38.toInt())
                    .setContentTitle(title)
                    .setContentText(e.body)
                    .setCategory(NotificationCompat.CATEGORY_REMINDER)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setGroup("task_$tid")
                    .setAutoCancel(true)
                    .setContentIntent(TaskUi.alarmPendingIntent(context, tid, false))
                    .addAction(0, "Concluir ✓", TaskUi.actionPendingIntent(context, "br.com.zenteria.h6list.DONE", tid, 0))
                    .addAction(0, TaskUi.snoozeLabel(snoozeMin), TaskUi.actionPendingIntent(context, "br.com.zenteria.h6list.SNOOZE", tid, snoozeMin))
                    .addAction(0, "Abrir", TaskUi.actionPendingIntent(context, "br.com.zenteria.h6list.OPEN", tid, 0))
                    .build()
                // Using tid.hashCode() as the id makes a newer reminder for the same task replace
                // the older one; the "task_" group set above is what the cleanup in
                // scheduleNextAlarm reads back.
                TaskUi.notifyCompat(context, tid.hashCode(), n)
            }
        }
        refreshCache()
    }

    /** Lança [RefreshCache] em background. */
    fun refreshCache() {
        // Launching on App.scope returns at once, so the caller does not wait for the refresh.
        App.scope.launch(block = RefreshCache())
    }

    /** Reagenda em background, cancelando o job de reagendamento anterior. */
    fun reschedule() {
        try {
            // If the initialization check throws, the method returns quietly and leaves any
            // running job untouched.
            AppInitializer.checkInitialized()
        } catch (_: Exception) {
            return
        }
        // Cancelling the previous job before launching keeps at most one rescheduling job held by
        // this reference.
        rescheduleJob?.cancel()
        rescheduleJob = App.scope.launch(block = FixedDelayTaskJob())
    }

    /**
     * Background job handle used to keep a single rescheduling job running.
     */
    private var rescheduleJob: Job? = null
}
