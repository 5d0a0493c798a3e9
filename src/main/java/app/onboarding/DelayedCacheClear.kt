package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits 350 ms, then passes [cache] to m0.m_2.b; any exception from that call is ignored. */
internal class DelayedCacheClear(private val cache: m0.m_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope during this delay skips the call entirely.
        delay(350)
        try { m0.m_2.b(cache) } catch (e: Exception) {}
    }
}
