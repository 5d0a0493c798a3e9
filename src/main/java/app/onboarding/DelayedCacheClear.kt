package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

/** Waits 350 ms, then calls requestFocus on [cache]; any exception from that call is ignored. */
internal class DelayedCacheClear(private val cache: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope during this delay skips the call entirely.
        delay(350)
        try { cache.requestFocus() } catch (e: Exception) {}
    }
}
