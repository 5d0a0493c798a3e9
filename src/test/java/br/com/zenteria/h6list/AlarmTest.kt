package br.com.zenteria.h6list

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.alarm.AlarmStore
import app.model.TaskStore
import app.pin.TaskUi
import br.com.zenteria.h6list.alarm.AlarmReceiver
import br.com.zenteria.h6list.alarm.AlarmRingService
import br.com.zenteria.h6list.alarm.NotificationActionReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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

    /** "hoje 16h05" for the minute [millis] falls in. */
    private fun todayAt(millis: Long): String = Calendar.getInstance().apply { timeInMillis = millis }
        .let { "hoje %dh%02d".format(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }

    private fun minuteOf(millis: Long): Long = millis - millis % 60_000L

    /**
     * Job 5: the alarm broadcast rings the task due now (alarm style, the default) and sets the next alarm for the
     * next task, two minutes on (it can't pass in the two minutes before midnight or before a daily summary).
     */
    @Test
    fun alarmFiresDueTaskAndSchedulesNext() {
        val now = System.currentTimeMillis()
        val later = now + 2 * 60_000L
        val ui = signedInWith("tomar remédio " + todayAt(now), "pagar conta " + todayAt(later))
        ui.idle(1000)

        app.sendBroadcast(Intent("br.com.zenteria.h6list.ALARM_FIRE").setClass(app, AlarmReceiver::class.java))
        ui.waitUntil { AlarmStore.currentAlarm.value != null }
        assertEquals("Tomar remédio", AlarmStore.currentAlarm.value!!.title)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AlarmRingService::class.java.name, started.component!!.className)
        assertEquals("br.com.zenteria.h6list.RING_START", started.action)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        ui.waitUntil { alarms.peekNextScheduledAlarm()?.triggerAtMs == minuteOf(later) }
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
}
