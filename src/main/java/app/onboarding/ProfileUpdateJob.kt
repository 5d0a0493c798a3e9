package app.onboarding

import android.os.Build
import android.view.View
import app.model.ApiException
import app.model.ApiRequest
import app.model.SessionManager
import app.model.Settings
import app.pin.AppHelpers
import app.pin.ComposeUtils
import app.pin.WidgetShortcutUtils
import org.json.JSONObject

/**
 * Sends update_profile with the WhatsApp number, plus the trimmed name when flagZ is set. When str
 * is non-null it then sends set_pin. Failures become text in mutableState3.
 */
suspend fun ProfileUpdateJob(
    flagZ: Boolean,
    str: String?,
    context: View,
    mutableState: V.X_2<String>,
    mutableState2: V.X_2<String>,
    mutableState3: V.X_2<String?>,
    authNavigator: V.c0_2,
    mutableState4: V.X_2<Boolean>
) {
    try {
        val map = mutableMapOf(Pair("whatsapp", mutableState.value))
        if (flagZ) {
            map["name"] = mutableState2.value.trim()
        }
        var jSONObject = G3.y_2.w(N3.d_2.h, ApiRequest("update_profile", map, null)) as JSONObject
        if (str != null) {
            // The user is then read from the set_pin response
            jSONObject = G3.y_2.w(N3.d_2.h, ApiRequest("set_pin", mapOf(Pair("pin", str)), null)) as JSONObject
            // Reached only when set_pin returned without throwing, so the PIN is stored locally
            // only after that call succeeds.
            AppHelpers.savePin(str)
        }
        val jSONObjectOptJSONObject = jSONObject.optJSONObject("user")
        if (jSONObjectOptJSONObject != null) {
            SessionManager.updateUser(WidgetShortcutUtils.parseUser(jSONObjectOptJSONObject))
        }
        SessionManager.onProfileUpdated()
    } catch (e2: ApiException) {
        mutableState3.value = e2.message
        if (Settings.hapticsEnabled()) {
            // 17 is HapticFeedbackConstants.REJECT, added in API 30. Older releases fall back to
            // 0, LONG_PRESS.
            if (Build.VERSION.SDK_INT >= 30) {
                context.performHapticFeedback(17)
            } else {
                context.performHapticFeedback(0)
            }
        }
        // Only failed attempts that carried a PIN set authNavigator to 1.
        if (str != null) {
            ComposeUtils.setIntValue(authNavigator, 1)
        }
        SessionManager.handleError(e2)
    } catch (e3: Exception) {
        mutableState3.value = "Algo deu errado."
        if (Settings.hapticsEnabled()) {
            if (Build.VERSION.SDK_INT >= 30) {
                context.performHapticFeedback(17)
            } else {
                context.performHapticFeedback(0)
            }
        }
    }
    // Runs after success and after either caught exception, so mutableState4 is reset on all of
    // those paths.
    mutableState4.value = false
}
