package app.alarm

import android.content.Context
import android.content.Intent
import br.com.zenteria.h6list.App
import br.com.zenteria.h6list.alarm.AlarmRingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Disk-free intermediary holding the currently ringing alarm and the queue of
 * pending alarms, shared between the alarm code, AlarmRingService and the UI.
 */
object AlarmStore {

    /** Alarm currently ringing. null = no active alarm. */
    @JvmField
    val currentAlarm = MutableStateFlow<RingingAlarm?>(null)

    /** Read-only view of [currentAlarm]. */
    private val ringingAlarm: StateFlow<RingingAlarm?> = currentAlarm.asStateFlow()

    /** Pending alarm backlog. */
    @JvmField
    val alarmQueue = MutableStateFlow<List<RingingAlarm>>(emptyList())

    /** Read-only view of [alarmQueue]. */
    @JvmField
    val queuedAlarms: StateFlow<List<RingingAlarm>> = alarmQueue.asStateFlow()

    /**
     * Called when an alarm ends. A dismissed id that isn't the current alarm is only removed from
     * the queue. Otherwise the queue head becomes current and the ring service starts again. With
     * an empty queue, the current alarm is cleared and the service stopped.
     */
    fun updateRinging(ctx: Context, dismissedId: String?) {
        val curr = currentAlarm.value
        // A null dismissedId always advances to the next alarm.
        if (dismissedId != null && curr?.taskId != dismissedId) {
            alarmQueue.value = alarmQueue.value.filter { it.taskId != dismissedId }
            return
        }
        val next = alarmQueue.value.firstOrNull()
        if (next != null) {
            alarmQueue.value = alarmQueue.value.drop(1)
            currentAlarm.value = next
            ctx.startService(Intent(ctx, AlarmRingService::class.java).setAction("br.com.zenteria.h6list.RING_START"))
            return
        }
        currentAlarm.value = null
        ctx.stopService(Intent(ctx, AlarmRingService::class.java))
    }

    /**
     * Returns the read-only current alarm.
     */
    fun getAlarmQueue(): StateFlow<RingingAlarm?> = ringingAlarm
    /**
     * Makes [taskId] the current alarm and starts the ring service for it; the service plays only
     * when [ringing] is set, and shows the alarm's notification either way.
     */
    fun start(taskId: String, taskName: String, ringing: Boolean) {
        setDueAlarm(taskId, taskName, ringing)
        val ctx = App.appContext()
        ctx.startService(Intent(ctx, AlarmRingService::class.java).setAction("br.com.zenteria.h6list.RING_START"))
    }

    fun setDueAlarm(taskId: String, title: String, ringing: Boolean) {
        currentAlarm.value = RingingAlarm(taskId = taskId, kind = AlarmKind.DUE, title = title, body = "", ringing = ringing)
    }
}
