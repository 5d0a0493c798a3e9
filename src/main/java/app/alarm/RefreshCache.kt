package app.alarm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Refreshes what is drawn from the tasks (the widgets), one refresh at a time. */
class RefreshCache : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CacheStore.mutex.withLock {
            CacheStore.refresh()
        }
    }
}
