/*
 * Waits two seconds, then starts a sync, passing 2000 to startSync.
 */
package app.model

import kotlinx.coroutines.delay

suspend fun delayJob() {
    delay(2000)
    SyncManager.startSync(2000)
}
