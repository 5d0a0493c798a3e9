package app.alarm

import br.com.zenteria.h6list.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Waits a moment, so a burst of changes (each cancelling the previous job) leads to one
 * reschedule, then schedules the next alarm.
 */
class FixedDelayTaskJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        AlarmReminder.lock.withLock {
            AlarmReminder.scheduleNextAlarm(App.appContext())
        }
    }
}
