package app.alarm

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Writes the current time into [timer] once per second, forever. */
class RefreshTicker(val timer: MutableLongState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stops only when the coroutine is cancelled. Cancellation takes effect in delay.
        while (true) {
            timer.longValue = System.currentTimeMillis()
            delay(1000L)
        }
    }
}
