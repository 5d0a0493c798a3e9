package app.tasks.ui

import coroutines.ApiCall
import focus.FocusTarget

/**
 * Waits 120 ms before requesting focus. Any exception from the request is swallowed so focus
 * failure never propagates.
 */
internal suspend fun delayedCallback(txtField: FocusTarget) {
    ApiCall.sleep(120L)
    try {
        FocusTarget.request(txtField)
    } catch (ignored: Exception) {
        // Ignored
    }
}
