package app.auth

import androidx.compose.runtime.MutableState
import app.model.ApiException
import app.model.ApiRequest
import app.model.SessionManager
import app.pin.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Checks a typed PIN. [mode] 1 signs in: the server's `login` with the e-mail held in [state] and
 * [pin] answers token, user and is_new, which [SessionManager.onLogin] takes. [mode] 0 unlocks the
 * app: [pin] is compared with the saved "pinHash" on the device, and [state] (the typed PIN) is
 * cleared when it doesn't match. A refused PIN throws [ApiException] with the text to show.
 * [completion] is the continuation slot the compiled-form callers hand over (null); it is unused.
 */
class PinCheckRequest(
    private val pin: String,
    private val state: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
    private val mode: Int = 1,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (mode == 1) {
            val params = mapOf<String, Any?>("email" to state.value, "pin" to pin)
            val resp = withContext(Dispatchers.IO, ApiRequest("login", params)) as JSONObject
            SessionManager.onLogin(resp, pin)
        } else {
            val saved = AppHelpers.decryptPref("pinHash")
            if (saved == null || AppHelpers.hashPin(pin) != saved) {
                state.value = ""
                throw ApiException(400, "PIN incorreto.", false)
            }
            SessionManager.unlock()
        }
    }
}
