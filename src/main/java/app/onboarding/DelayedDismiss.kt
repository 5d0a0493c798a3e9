package app.onboarding

import kotlinx.coroutines.delay
import m0.m_2

/** Waits 350 ms, then calls [m_2.b] on [target], ignoring any failure. */
class DelayedDismiss(private val target: m_2) {
    suspend fun run() {
        // Outside the try, so cancellation during the delay still ends run().
        delay(350L)
        try {
            m_2.b(target)
        } catch (e: Exception) {}
    }
}
