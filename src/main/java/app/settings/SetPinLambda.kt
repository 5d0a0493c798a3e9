/*
 * Sends a set-PIN request on the IO dispatcher with the new PIN, and the current PIN when one
 * exists. On success it stores any returned user, saves the PIN hash, announces the change and
 * calls onDone. An ApiException shows its message and sets the mode back to the step to retry
 * from.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.pin.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.model.SessionManager

class SetPinLambda(
    private val hasCurrentPin: Boolean,
    private val onDone: () -> Unit,
    private val pin: MutableState<String>,
    private val currentPin: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val mode: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The passed scope is not used; all work happens in invokeSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {

        val flag = hasCurrentPin

        val response: JSONObject

        try {

            val newMap: Map<String, String>

            // current_pin is sent only when a PIN already exists; otherwise the map holds just the
            // new pin.
            if (flag) {
                newMap = mapOf(
                    Pair("pin", pin.value),
                    Pair("current_pin", currentPin.value)
                )
            } else {
                newMap = mapOf(
                    Pair("pin", pin.value)
                )
            }

            val newRequest = ApiRequest("set_pin", newMap, null)

            // The request runs on Dispatchers.IO and its result is cast to JSONObject. Any
            // exception other than ApiException propagates out of this method.
            response = withContext(
                Dispatchers.IO,
                newRequest
            ) as JSONObject

            val card = response.optJSONObject("user")

            if (card != null) {

                SessionManager.saveUser(AppHelpers.parseUser(card))
            }

            // The PIN hash is saved only after the request succeeded, and after any returned user
            // was stored.
            AppHelpers.savePinHash(pin.value)

            Announcer.announce(
                "Senha atualizada",
                IconType.LOCK,
                null,
                null
            )

            onDone()

        } catch (error: ApiException) {

            val message = error.message ?: "Erro"

            errorMessage.value = message

            // On failure, mode returns to "current" when a PIN exists and to "new" otherwise, and
            // onDone is not called.
            mode.value = if (flag) "current" else "new"
        }
    }
}
