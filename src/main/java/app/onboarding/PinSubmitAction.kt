/*
 * Submits a PIN either as a fresh registration or as a reset with the code in codeState, chosen by
 * pinFlagState. The reply and the PIN are then handed to SessionManager.onLogin. Errors split
 * three ways. API errors show their own message, cancellation only clears loading and rethrows,
 * and any other error shows a generic message. API errors and generic errors also give rejection
 * haptics and call updateStep back to CREATE_PIN.
 */
package app.onboarding

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.model.ApiException
import app.model.ApiRequest
import app.model.SessionManager
import app.model.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Calls the register or reset-PIN endpoint with [pin] and signs in with the response. */
class PinSubmitAction(
    private val pin: String,
    private val view: View,
    private val pinFlagState: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val whatsappState: MutableState<String>,
    private val screenState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val nextScreenState: MutableState<AuthStep>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            // False means registration and true means reset, so one PIN screen serves both flows.
            val resp = if (!pinFlagState.value) {
                // Only the name is trimmed. Email and whatsapp are sent as stored, and
                // avatar_color is always "orange".
                val params = mapOf<String, Any?>(
                    "name" to nameState.value.trim(),
                    "email" to emailState.value,
                    "whatsapp" to whatsappState.value,
                    "pin" to pin,
                    "avatar_color" to "orange"
                )
                withContext(Dispatchers.IO, ApiRequest("register", params)) as JSONObject
            } else {
                val params = mapOf<String, Any?>(
                    "email" to emailState.value,
                    "code" to codeState.value,
                    "pin" to pin
                )
                withContext(Dispatchers.IO, ApiRequest("reset_pin", params)) as JSONObject
            }
            // Runs only after the request returns. If onLogin throws, its error falls into the
            // catches below just like a request error.
            SessionManager.onLogin(resp, pin)
        } catch (e: ApiException) {
            if (Settings.haptics) {
                // REJECT exists from API 30, so older devices fall back to LONG_PRESS.
                if (Build.VERSION.SDK_INT >= 30) {
                    view.performHapticFeedback(HapticFeedbackConstants.REJECT)
                } else {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            }
            updateStep(screenState, messageState, nextScreenState, AuthStep.CREATE_PIN, false)
            // Set after updateStep, so the server's text replaces anything updateStep wrote to the
            // message state.
            messageState.value = e.message
        } catch (e: CancellationException) {
            loadingState.value = false
            // Rethrown so the coroutine ends as cancelled. The reset at the end is then skipped,
            // which is why loading is cleared here.
            throw e
        } catch (e: Exception) {
            if (Settings.haptics) {
                if (Build.VERSION.SDK_INT >= 30) {
                    view.performHapticFeedback(HapticFeedbackConstants.REJECT)
                } else {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            }
            updateStep(screenState, messageState, nextScreenState, AuthStep.CREATE_PIN, false)
            messageState.value = "Algo deu errado."
        }
        // Also reached after a successful onLogin, so loading ends false on every non-cancelled
        // path.
        loadingState.value = false
    }
}
