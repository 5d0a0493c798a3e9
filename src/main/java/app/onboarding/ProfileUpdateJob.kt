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
 * Sends update_profile with the WhatsApp number, plus the trimmed name when flagZ is set. When str
 * is non-null it then sends set_pin. Failures become text in mutableState3.
 */
suspend fun ProfileUpdateJob(
    flagZ: Boolean,
    str: String?,
    context: View,
    mutableState: MutableState<String>,
    mutableState2: MutableState<String>,
    mutableState3: MutableState<String?>,
    authNavigator: MutableIntState,
    mutableState4: MutableState<Boolean>
) {
    try {
        val map = mutableMapOf(Pair("whatsapp", mutableState.value))
        if (flagZ) {
            map["name"] = mutableState2.value.trim()
        }
        var jSONObject = withContext(Dispatchers.IO, ApiRequest("update_profile", map, null)) as JSONObject
        if (str != null) {
            // The user is then read from the set_pin response
            jSONObject = withContext(Dispatchers.IO, ApiRequest("set_pin", mapOf(Pair("pin", str)), null)) as JSONObject
            // Reached only when set_pin returned without throwing, so the PIN is stored locally
            // only after that call succeeds.
            AppHelpers.savePinHash(str)
        }
        val jSONObjectOptJSONObject = jSONObject.optJSONObject("user")
        if (jSONObjectOptJSONObject != null) {
            SessionManager.saveUser(AppHelpers.parseUser(jSONObjectOptJSONObject))
        }
        SessionManager.updateSessionState()
    } catch (e2: ApiException) {
        mutableState3.value = e2.message
        if (Settings.haptics) {
            // REJECT was added in API 30. Older releases fall back to LONG_PRESS.
            if (Build.VERSION.SDK_INT >= 30) {
                context.performHapticFeedback(HapticFeedbackConstants.REJECT)
            } else {
                context.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
        // Only failed attempts that carried a PIN set authNavigator to 1.
        if (str != null) {
            authNavigator.intValue = 1
        }
        SessionManager.handleApiError(e2)
    } catch (e3: CancellationException) {
        mutableState4.value = false
        throw e3
    } catch (e3: Exception) {
        mutableState3.value = "Algo deu errado."
        if (Settings.haptics) {
            if (Build.VERSION.SDK_INT >= 30) {
                context.performHapticFeedback(HapticFeedbackConstants.REJECT)
            } else {
                context.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }
    // Runs after success and after either caught exception, so mutableState4 is reset on all of
    // those paths.
    mutableState4.value = false
}
