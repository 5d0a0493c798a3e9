package app.onboarding

import android.view.HapticFeedbackConstants
import android.os.Build
import android.view.View
import kotlin.coroutines.cancellation.CancellationException
import app.model.ApiException
import app.model.ApiRequest
import app.model.SessionManager
import app.model.Settings
import app.pin.AppHelpers
import org.json.JSONObject
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends update_profile with the WhatsApp number, plus the trimmed name when withName is set. When pin
 * is non-null it then sends set_pin. Failures become text in errorState.
 */
suspend fun ProfileUpdateJob(
    withName: Boolean,
    pin: String?,
    view: View,
    phoneState: MutableState<String>,
    nameState: MutableState<String>,
    errorState: MutableState<String?>,
    stepState: MutableIntState,
    loadingState: MutableState<Boolean>
) {
    try {
        val map = mutableMapOf(Pair("whatsapp", phoneState.value))
        if (withName) {
            map["name"] = nameState.value.trim()
        }
        var response = withContext(Dispatchers.IO, ApiRequest("update_profile", map, null)) as JSONObject
        if (pin != null) {
            // The user is then read from the set_pin response
            response = withContext(Dispatchers.IO, ApiRequest("set_pin", mapOf(Pair("pin", pin)), null)) as JSONObject
            // Reached only when set_pin returned without throwing, so the PIN is stored locally
            // only after that call succeeds.
            AppHelpers.savePinHash(pin)
        }
        val user = response.optJSONObject("user")
        if (user != null) {
            SessionManager.saveUser(AppHelpers.parseUser(user))
        }
        SessionManager.updateSessionState()
    } catch (e: ApiException) {
        errorState.value = e.message
        if (Settings.haptics) {
            // REJECT was added in API 30. Older releases fall back to LONG_PRESS.
            if (Build.VERSION.SDK_INT >= 30) {
                view.performHapticFeedback(HapticFeedbackConstants.REJECT)
            } else {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
        // Only failed attempts that carried a PIN set stepState to 1.
        if (pin != null) {
            stepState.intValue = 1
        }
        SessionManager.handleApiError(e)
    } catch (e: CancellationException) {
        loadingState.value = false
        throw e
    } catch (e: Exception) {
        errorState.value = "Algo deu errado."
        if (Settings.haptics) {
            if (Build.VERSION.SDK_INT >= 30) {
                view.performHapticFeedback(HapticFeedbackConstants.REJECT)
            } else {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }
    // Runs after success and after either caught exception, so loadingState is reset on all of
    // those paths.
    loadingState.value = false
}
