/*
 * Deletes the account through the API on the IO dispatcher, then runs onSuccess and logs out; an
 * ApiException skips both steps and its message, or "Erro", is announced with an error icon.
 */
package app.settings

import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.model.SessionManager
import app.model.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteAccount(onSuccess: () -> Unit) {
    try {
        withContext(Dispatchers.IO) {
            ApiClient.request(ApiRequest("delete_account", mapOf()))
        }
        onSuccess()
        SessionManager.logout()
    } catch (error: ApiException) {
        Announcer.announce(error.message ?: "Erro", IconType.ERROR, null, null)
    }
}
