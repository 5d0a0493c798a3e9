/*
 * Sends the edited profile to the API on the IO dispatcher. When the reply carries a user object,
 * it stores the parsed user in the session before announcing success. The name is trimmed and
 * whatsapp is sent unchanged. An ApiException message goes to errorState, and loadingState is
 * cleared on every exit.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.model.SessionManager
import app.model.ApiClient
import app.pin.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

suspend fun updateProfile(
    nameState: MutableState<String>,
    whatsappState: MutableState<String>,
    emailState: MutableState<String>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        val body = mutableMapOf<String, Any?>(
            "name" to nameState.value.trim(),
            "whatsapp" to whatsappState.value,
        )
        if (!emailState.value.isBlank()) {
            body["email"] = emailState.value.trim().lowercase(Locale.ROOT)
        }
        val response = withContext(Dispatchers.IO) {
            ApiClient.request(ApiRequest("update_profile", body))
        }
        val user = (response as JSONObject).optJSONObject("user")
        if (user != null) {
            SessionManager.saveUser(AppHelpers.parseUser(user))
        }
        Announcer.announce("Dados atualizados", IconType.PERSON, null, null)
    } catch (error: ApiException) {
        errorState.value = error.message
    } finally {
        loadingState.value = false
    }
}
