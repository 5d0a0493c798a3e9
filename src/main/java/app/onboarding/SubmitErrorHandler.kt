/*
 * Wraps a suspend action so its failures become UI feedback. API errors show their own message and
 * other errors a generic one, both with rejection haptics when Settings.haptics is on.
 * Cancellation clears loading and is rethrown, and every other path clears loading at the end.
 */
package app.onboarding

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.model.ApiException
import app.model.Settings

/** Maps a failed screen submit to an error message, haptic tick and loading reset. */
class SubmitErrorHandler(
    private val inner: suspend () -> Unit,
    private val view: View,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            // Any exception from the wrapped action, such as an EmailLookupAction request, lands
            // in the catches below.
            inner.invoke()
        } catch (e: ApiException) {
            messageState.value = e.message
            if (Settings.haptics) {
                // Same split as the generic branch with the test reversed: below 30 gives
                // LONG_PRESS, otherwise REJECT.
                if (Build.VERSION.SDK_INT < 30) {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                } else {
                    view.performHapticFeedback(HapticFeedbackConstants.REJECT)
                }
            }
        } catch (e: CancellationException) {
            loadingState.value = false
            // Rethrown without setting a message, so cancellation is never shown as an error.
            throw e
        } catch (e: Exception) {
            messageState.value = "Algo deu errado."
            if (Settings.haptics) {
                if (Build.VERSION.SDK_INT >= 30) {
                    view.performHapticFeedback(HapticFeedbackConstants.REJECT)
                } else {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            }
        }
        loadingState.value = false
    }
}
