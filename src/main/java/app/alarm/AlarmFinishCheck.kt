package app.alarm

import br.com.zenteria.h6list.alarm.AlarmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Closes [activity] shortly after start when no alarm is given and none is active. */
class AlarmFinishCheck(val owner: RingingAlarm?, val activity: AlarmActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When an alarm is handed in, the activity stays open.
        if (owner != null) return
        // Waits 200 ms, then closes only if still no alarm is active.
        delay(200L)
        if (AlarmStore.currentAlarm.value == null) activity.finish()
    }
}
