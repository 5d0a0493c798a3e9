/*
 * Suspend action that sends the avatar color as a profile update on the IO dispatcher and saves
 * the returned user to SessionManager; an ApiException becomes an error announcement rather than
 * propagating.
 */
package app.settings

import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.model.SessionManager
import app.pin.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AvatarColorUpdate(private val avatarColor: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = mapOf("avatar_color" to avatarColor)
            val body = withContext(Dispatchers.IO, ApiRequest("update_profile", data, null)) as JSONObject
            // If the response has no user object, nothing is saved and no announcement is made.
            body.optJSONObject("user")?.let { SessionManager.saveUser(AppHelpers.parseUser(it)) }
        } catch (e: ApiException) {
            Announcer.announce(e.message ?: "Erro",
                    IconType.ERROR,
                    actionLabel = null,
                    action = null)
        }
    }
}
