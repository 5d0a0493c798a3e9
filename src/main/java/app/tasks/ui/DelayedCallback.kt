/*
 * Waits 120 ms, then asks the given focus requester for focus and swallows any exception the
 * request throws.
 */
package app.tasks.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun delayedCallback(txtField: FocusRequester) {
    delay(120L)
    try {
        txtField.requestFocus()
    } catch (ignored: Exception) {
        // Ignored
    }
}
