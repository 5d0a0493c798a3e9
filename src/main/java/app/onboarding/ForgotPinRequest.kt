/*
 * Reads emailState as a String and runs a "forgot_pin" ApiRequest carrying it on Dispatchers.IO,
 * suspending until the request finishes.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.model.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForgotPinRequest(emailState: MutableState<*>) {
    val value = emailState.value as String
    val map = mapOf("email" to value)
    withContext(Dispatchers.IO, ApiRequest("forgot_pin", map, null))
}
