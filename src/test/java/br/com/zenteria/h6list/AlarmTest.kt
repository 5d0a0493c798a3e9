package br.com.zenteria.h6list

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import app.alarm.AlarmKind
import app.alarm.AlarmSounds
import app.alarm.AlarmStore
import app.model.Recurrence
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.pin.TaskUi
import app.pin.UiUtils
import br.com.zenteria.h6list.alarm.AlarmActivity
import br.com.zenteria.h6list.alarm.AlarmReceiver
import br.com.zenteria.h6list.alarm.AlarmRingService
import br.com.zenteria.h6list.alarm.NotificationActionReceiver
import br.com.zenteria.h6list.alarm.SystemEventsReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.BackendServer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlarmTest {
    private lateinit var server: BackendServer
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun stop() { server.stop(); SignIn.fresh() }

    private fun signedInWith(vararg tasks: String): UiDriver {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        tasks.forEach { SignIn.quickAdd(ui, it) }
        return ui
    }

    /** "hoje 16h05" (or "amanhã 0h01", past midnight) for the minute [millis] falls in. */
    private fun dayAt(millis: Long): String = Calendar.getInstance().apply { timeInMillis = millis }.let {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == it.get(Calendar.DAY_OF_YEAR)
        "%s %dh%02d".format(if (today) "hoje" else "amanhã", it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE))
    }

    /** A task due this minute, added and then rung by the alarm broadcast (alarm style, the default). */
    private fun ringingNow(): UiDriver {
        val ui = signedInWith()
        SignIn.quickAdd(ui, "tomar remédio " + dayAt(System.currentTimeMillis()))
        ui.idle(1000)
        app.sendBroadcast(Intent("br.com.zenteria.h6list.ALARM_FIRE").setClass(app, AlarmReceiver::class.java))
        ui.waitUntil { AlarmStore.currentAlarm.value != null }
        return ui
    }

    private fun minuteOf(millis: Long): Long = millis - millis % 60_000L

    /**
     * Job 5: the alarm broadcast rings the task due now (alarm style, the default) and sets the next alarm for the
     * next task, two minutes on (the daily summaries are off, so none comes first whatever the hour).
     */
    @Test
    fun alarmFiresDueTaskAndSchedulesNext() {
        // The texts are made once signed in, so that "hoje" is still the day they name when quick add reads them.
        val ui = signedInWith()
        val now = System.currentTimeMillis()
        val later = now + 2 * 60_000L
        SignIn.quickAdd(ui, "tomar remédio " + dayAt(now))
        SignIn.quickAdd(ui, "pagar conta " + dayAt(later))
        Settings.putBoolean("morningOverview", false)
        Settings.putBoolean("eveningReview", false)
        ui.idle(1000)

        app.sendBroadcast(Intent("br.com.zenteria.h6list.ALARM_FIRE").setClass(app, AlarmReceiver::class.java))
        ui.waitUntil { AlarmStore.currentAlarm.value != null }
        assertEquals("Tomar remédio", AlarmStore.currentAlarm.value!!.title)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AlarmRingService::class.java.name, started.component!!.className)
        assertEquals("br.com.zenteria.h6list.RING_START", started.action)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        ui.waitUntil { alarms.peekNextScheduledAlarm()?.triggerAtMs == minuteOf(later) }

        // A task with a time is reminded its minutes before the time it is due.
        val due = now + 10 * 60_000L
        SignIn.quickAdd(ui, "ligar para o João " + dayAt(due) + " me lembre 5 minutos antes")
        val reminders = UiUtils.buildReminders(now, due).filter { it.kind == AlarmKind.REMINDER }
        assertEquals(listOf(minuteOf(due) - 5 * 60_000L), reminders.map { it.at })

        // A daily task first due long ago still rings each day of the window.
        TaskStore.addTask(TaskItem(title = "Regar plantas", due = now - 500 * 86_400_000L, hasTime = true, recurrence = Recurrence("daily", 1, emptyList(), null)))
        assertTrue(UiUtils.buildReminders(now, now + 86_400_000L).any { it.title == "Regar plantas" && it.kind == AlarmKind.DUE })
    }

    /** Job 6: at the summaries' minutes the alarm posts the morning overview (9001) and evening review (9002), both opening h6list://hoje. */
    @Test
    fun summariesNotifyAndOpenToday() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val ui = signedInWith("pagar conta hoje")
        val minute = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        Settings.putInt("morningMinutes", minute)
        Settings.putInt("eveningMinutes", minute)
        app.sendBroadcast(Intent("br.com.zenteria.h6list.ALARM_FIRE").setClass(app, AlarmReceiver::class.java))
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        ui.waitUntil { nm.getNotification(9001) != null && nm.getNotification(9002) != null }
        val morning = nm.getNotification(9001)
        val evening = nm.getNotification(9002)
        assertEquals("Bom dia! Você tem 1 tarefa hoje", morning.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Pagar conta", morning.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Revisão do dia 🌙", evening.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        for (n in listOf(morning, evening)) {
            assertEquals("h6_summary", n.channelId)
            assertEquals(Uri.parse("h6list://hoje"), shadowOf(n.contentIntent).savedIntent.data)
        }
    }

    /** Job 7: the ring service goes foreground with notification 4242 on h6_alarm (Concluir/Adiar/Parar) and opens the alarm screen. */
    @Test
    fun ringServiceShowsAlarmAndOpensScreen() {
        ringingNow()
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val service = Robolectric.buildService(AlarmRingService::class.java, start).create().startCommand(0, 1).get()
        val shadow = shadowOf(service)
        assertEquals(4242, shadow.lastForegroundNotificationId)
        val n = shadow.lastForegroundNotification
        assertEquals("h6_alarm", n.channelId)
        assertEquals("⏰ Tomar remédio", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(listOf("Concluir ✓", "Adiar 15 min", "Parar"), n.actions.map { it.title.toString() })
        val screen = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, screen.component!!.className)
        assertEquals(TaskStore.openTasks().single().id, screen.getStringExtra("taskId"))
        assertTrue(screen.getBooleanExtra("ringing", false))
    }

    /** Job 8: on the alarm screen "30 min" snoozes the task 30 minutes and ends the alarm (screen and ringing). */
    @Test
    fun alarmScreenSnoozes() {
        ringingNow()
        val id = TaskStore.openTasks().single().id
        val intent = Intent(app, AlarmActivity::class.java).putExtra("taskId", id).putExtra("ringing", true)
        val activity = Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().get()
        val screen = UiDriver(activity)
        screen.waitForText("Tomar remédio")
        screen.waitForText("TOCANDO")
        val before = System.currentTimeMillis()
        screen.click("30 min")
        screen.waitUntil { TaskStore.findTask(id)!!.snoozedUntil != null }
        val until = TaskStore.findTask(id)!!.snoozedUntil!!
        assertTrue("snoozed until $until", until >= before + 30 * 60_000L && until <= System.currentTimeMillis() + 30 * 60_000L)
        assertNull(AlarmStore.currentAlarm.value)
        screen.waitUntil { activity.isFinishing }
    }

    /** Job 9: the notification's "Concluir" action completes the task. */
    @Test
    fun doneActionCompletesTask() {
        val ui = signedInWith("tomar remédio amanhã 9h")
        val id = TaskStore.openTasks().single().id
        app.sendBroadcast(Intent("br.com.zenteria.h6list.DONE").setClass(app, NotificationActionReceiver::class.java).putExtra("taskId", id))
        ui.waitUntil { TaskStore.findTask(id)!!.completed }
    }

    /** Job 9: the notification's snooze action puts the task's alarm off by the minutes it carries. */
    @Test
    fun snoozeActionPutsAlarmOff() {
        val ui = signedInWith("tomar remédio amanhã 9h")
        val id = TaskStore.openTasks().single().id
        val before = System.currentTimeMillis()
        app.sendBroadcast(
            Intent("br.com.zenteria.h6list.SNOOZE").setClass(app, NotificationActionReceiver::class.java)
                .putExtra("taskId", id).putExtra(TaskUi.EXTRA_SNOOZE_MINUTES, 10),
        )
        ui.waitUntil { TaskStore.findTask(id)!!.snoozedUntil != null }
        val until = TaskStore.findTask(id)!!.snoozedUntil!!
        assertTrue("snoozed until $until", until >= before + 10 * 60_000L && until <= System.currentTimeMillis() + 10 * 60_000L)
    }

    /** Job 11: after a reboot (alarms and shortcuts gone) the system-events receiver sets the next alarm again and publishes the shortcuts. */
    @Test
    fun bootReschedulesAndPublishesShortcuts() {
        val ui = signedInWith("dentista amanhã 9h")
        Settings.putBoolean("morningOverview", false)
        Settings.putBoolean("eveningReview", false)
        ui.idle(1000)
        val am = app.getSystemService(AlarmManager::class.java)!!
        am.cancel(PendingIntent.getBroadcast(
            app, 1001, Intent(app, AlarmReceiver::class.java).setAction("br.com.zenteria.h6list.ALARM_FIRE"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        ))
        val alarms = shadowOf(am)
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        shortcuts.removeAllDynamicShortcuts()
        assertNull(alarms.peekNextScheduledAlarm())

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, SystemEventsReceiver::class.java))
        val due = TaskStore.openTasks().single().due!!
        ui.waitUntil { alarms.peekNextScheduledAlarm() != null }
        assertEquals(due, alarms.peekNextScheduledAlarm()!!.triggerAtMs)
        ui.waitUntil { shortcuts.dynamicShortcuts.isNotEmpty() }
        assertEquals(setOf("new_task", "dictate_task", "today", "upcoming"), shortcuts.dynamicShortcuts.map { it.id }.toSet())
    }

    /** Job 58: Configurações → Lembretes e alarmes keeps the reminder type and the snooze length chosen there. */
    @Test
    fun reminderSettingsAreKept() {
        val ui = signedInWith()
        val w = SignIn.openSettings(ui)
        w.click("Lembretes e alarmes")
        w.click("Notificação normal")
        assertEquals("notification", Settings.alarmStyle)
        w.click("Quando adiado")
        w.click("30 minutos")
        assertEquals(30, Settings.getInt("defaultSnooze", 15))
    }

    /** Job 59: in Som do alarme a tapped sound becomes the alarm sound and plays as a preview, from its bundled raw sound. */
    @Test
    fun alarmSoundPickedAndPreviewed() {
        val ui = signedInWith()
        val aurora = DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/2131623938"))
        ShadowMediaPlayer.addMediaInfo(aurora, ShadowMediaPlayer.MediaInfo(4000, 0))
        val w = SignIn.openSettings(ui)
        w.click("Lembretes e alarmes")
        w.click("Som do alarme")
        w.click("Aurora")
        assertEquals("aurora", Settings.getString("alarmSound", "classico"))
        val player = shadowOf(AlarmSounds.player!!)
        assertEquals(aurora, player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // Each bundled sound's id (Neon's 2131623943) names its own raw sound.
        AlarmSounds.ringtones.forEach { s -> s.res?.let { assertEquals(s.id, app.resources.getResourceEntryName(it)) } }
    }

    /**
     * Job 60: Lembretes e alarmes → "Alarme de teste em 1 minuto" adds a task a minute ahead with its alarm set (summaries
     * off, so none comes first); "Pré-visualizar tela cheia" opens the alarm screen for it, silent.
     */
    @Test
    fun testAlarmAndFullScreenPreview() {
        val ui = signedInWith()
        Settings.putBoolean("morningOverview", false)
        Settings.putBoolean("eveningReview", false)
        val w = SignIn.openSettings(ui)
        w.click("Lembretes e alarmes")
        val before = System.currentTimeMillis()
        w.click("Alarme de teste em 1 minuto")
        val task = TaskStore.openTasks().single()
        assertEquals("Alarme de teste", task.title)
        assertTrue(task.due!! in before + 60_000L..System.currentTimeMillis() + 60_000L)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        ui.waitUntil { alarms.peekNextScheduledAlarm()?.triggerAtMs == task.due }

        w.click("Pré-visualizar tela cheia")
        val screen = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, screen.component!!.className)
        assertEquals(task.id, screen.getStringExtra("taskId"))
        assertEquals(false, AlarmStore.currentAlarm.value!!.ringing)
    }
}
