/*
 * Clears CacheStore for the App instance while holding CacheStore.mutex, so the clear never
 * overlaps other code holding that lock.
 */
package app.alarm

import br.com.zenteria.h6list.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ClearCacheJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CacheStore.mutex.withLock {
            CacheStore.clear(App.instance())
        }
    }
}
