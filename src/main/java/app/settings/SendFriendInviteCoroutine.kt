/*
 * Sends a friend invite for the target user's id on Dispatchers.IO and records the outcome in
 * statusState. It announces the server's message, then starts the initial loads through
 * WidgetShortcutUtils with a flag that says whether the users are now friends. An ApiException is
 * announced and nothing else changes. This class does not reset loadingState itself.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.ApiException
import app.model.ApiRequest
import app.model.Announcer
import app.model.IconType
import app.model.Person
import app.pin.WidgetShortcutUtils
import app.model.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SendFriendInviteCoroutine(
    private val targetUser: Person,
    private val statusState: MutableState<String>,
    private val scope: CoroutineScope,
    private val inviteState: MutableState<String>,
    private val areaState: MutableState<String>,
    private val resultState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (KeypadActions).
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val r = withContext(Dispatchers.IO, ApiRequest("friends_invite", mapOf("user_id" to targetUser.id), null))
            val data = r as JSONObject
            val status = DateUtils.optString(data, "status", "sent")
            // Any status other than "friends" is stored as "sent", including a missing status and
            // unknown values such as "pending".
            statusState.value = if (status == "friends") "friends" else "sent"
            val msg = DateUtils.optString(data, "message", "Convite enviado.")
            Announcer.announce(msg, IconType.PEOPLE, null, null)
            // The final argument is true only when the server replied with status "friends".
            WidgetShortcutUtils.launchInitialLoads(
                scope,
                inviteState,
                areaState,
                resultState,
                loadingState,
                status == "friends",
            )
        } catch (e: ApiException) {
            Announcer.announce(e.message ?: "Erro", IconType.ERROR, null, null)
        }
    }
}
