/*
 * Coroutine body that waits 400 ms, then calls onTimeout, unless it is cancelled during the wait.
 */
package app.tasks.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvoke(val onTimeout: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400L)
        onTimeout()
    }
}
