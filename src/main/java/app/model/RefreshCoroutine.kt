/*
 * Launches a coroutine in the receiver scope calling SyncManager.doSync(true).
 */
package app.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.refreshCoroutine() = launch {
    SyncManager.doSync(true)
}
