/*
 * Suspends the calling coroutine while SyncManager runs a sync.
 */
package app.settings

import app.model.SyncManager
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SuspendStartContinuation() {
    SyncManager.sync()
}
