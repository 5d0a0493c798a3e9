package app.onboarding

import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

/** Waits 350 ms, then calls [FocusRequester.requestFocus] on [target], ignoring any failure. */
class DelayedDismiss(private val target: FocusRequester) {
    suspend fun run() {
        // Outside the try, so cancellation during the delay still ends run().
        delay(350L)
        try {
            target.requestFocus()
        } catch (e: Exception) {}
    }
}
