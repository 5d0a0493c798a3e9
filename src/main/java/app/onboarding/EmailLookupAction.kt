/*
 * Checks whether an email is registered, or asks for a PIN-reset request, depending on mode, and
 * writes the outcome into Compose states owned by the caller. invoke picks one path. Each path
 * sends a request on the IO dispatcher, then sets states and calls updateStep with a target
 * AuthStep. The six states are loosely typed and each path casts them to the types it needs, so
 * the caller must supply states whose real value types match the chosen mode.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import app.model.ApiRequest
import app.model.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Runs the email check or the forgot-PIN request. Both modes share the same states,
 * which hold different kinds of values depending on [mode].
 */
@Suppress("UNCHECKED_CAST")
class EmailLookupAction(
    private val emailState: MutableState<String>,
    private val nameState: MutableState<*>,
    private val pinState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val screenState: MutableState<*>,
    private val flagState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
    private val mode: Int                      // 0 = check email, 1 = forgot PIN
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Any mode other than 0 takes the forgot-PIN path.
        if (mode == 0) checkEmail() else forgotPin()
    }

    private suspend fun checkEmail() {
        val email = emailState.value.trim().lowercase().replace(" ", "")
        emailState.value = email
        val params = mapOf<String, Any?>("email" to email)
        val resp = withContext(Dispatchers.IO, ApiRequest("check_email", params)) as JSONObject
        val exists = DateUtils.optBoolean(resp, "exists", false)
        val hasPin = DateUtils.optBoolean(resp, "has_pin", false)
        // There are three outcomes: an existing account with a PIN goes to PIN login, an existing
        // account without a PIN gets a provider hint, and an unknown email starts sign-up at NAME.
        if (exists && hasPin) {
            (nameState as MutableState<Any?>).value = DateUtils.optStringOrNull(resp, "first_name")
            updateStep(
                pinState as MutableState<Boolean>,
                messageState as MutableState<String?>,
                screenState as MutableState<AuthStep>,
                AuthStep.LOGIN_PIN,
                true
            )
        } else if (exists) {
            val prov = DateUtils.optString(resp, "provider", "")
            // Any provider value other than "apple" is shown as Google in the message.
            val provName = if (prov == "apple") "Apple" else "Google"
            (messageState as MutableState<Any?>).value = "Este e-mail entrou com $provName. Volte e use o botão correspondente."
        } else {
            (flagState as MutableState<Any?>).value = false
            // The flag state is cleared before moving to the NAME step.
            updateStep(
                pinState as MutableState<Boolean>,
                messageState as MutableState<String?>,
                screenState as MutableState<AuthStep>,
                AuthStep.NAME,
                true
            )
        }
    }

    // In this mode the name state holds a flag, the PIN state a text and the last three go to updateStep.
    private suspend fun forgotPin() {
        val email = emailState.value
        val params = mapOf<String, Any?>("email" to email)
        // The reply is never read. Only a thrown error stops the state updates below.
        withContext(Dispatchers.IO, ApiRequest("forgot_pin", params))
        (nameState as MutableState<Any?>).value = true
        (pinState as MutableState<Any?>).value = ""
        // The message, screen and flag states fill the three slots that checkEmail fills with the
        // pin, message and screen states.
        updateStep(
            messageState as MutableState<Boolean>,
            screenState as MutableState<String?>,
            flagState as MutableState<AuthStep>,
            AuthStep.FORGOT_CODE,
            true
        )
    }
}
