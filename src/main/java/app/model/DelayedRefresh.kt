/*
 * Suspends for the given number of milliseconds, then runs SyncManager.sync().
 */
package app.model

suspend fun delayedRefresh(delay: Long) {
    kotlinx.coroutines.delay(delay)
    SyncManager.sync()
}
