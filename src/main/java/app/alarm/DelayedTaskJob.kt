/*
 * Waits 800 ms, then refreshes CacheStore; cancelling during the wait skips the refresh.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTaskJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        CacheStore.refresh()
    }
}
