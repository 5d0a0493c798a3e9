/*
 * Refreshes the session, then syncs, sequentially in one launched coroutine.
 */
package app.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.sequentialCoroutine() = launch {
    SessionManager.refreshSession()
    SyncManager.sync()
}
