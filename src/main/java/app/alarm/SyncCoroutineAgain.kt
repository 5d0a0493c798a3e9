package app.alarm

import app.model.SyncManager

/**
 * Runs a sync from a coroutine.
 */
class SyncCoroutineAgain {
    /**
     * Suspends until SyncManager.sync() returns; its exceptions propagate to the caller.
     */
    suspend fun run() {
        SyncManager.sync()
    }
}
