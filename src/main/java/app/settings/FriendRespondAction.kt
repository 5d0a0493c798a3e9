package app.settings

import androidx.compose.runtime.MutableState
import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.pin.WidgetShortcutUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Accepts ([accept] true) or declines an incoming friend request (friends_respond), announces the
 * result, then reloads the friends lists on [scope] like [RemoveFriend]. The four states go to
 * [LoadFriendsCoroutine] in the order given. [completion] is the continuation slot the
 * compiled-form callers hand over (null); it is unused.
 */
class FriendRespondAction(
    private val request: RequestEntry,
    private val accept: Boolean,
    private val scope: CoroutineScope,
    private val firstState: MutableState<List<FriendEntry>>,
    private val secondState: MutableState<List<RequestEntry>>,
    private val thirdState: MutableState<List<RequestEntry>>,
    private val fourthState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val response: JSONObject = withContext(
                Dispatchers.IO,
                ApiRequest("friends_respond", mapOf("request_id" to request.requestId, "accept" to accept)),
            )
            // The server's message, or a fixed text when it sends none.
            val message = if (response.has("message") && !response.isNull("message")) {
                response.opt("message")?.toString().orEmpty()
            } else if (accept) {
                "Agora vocês são amigos!"
            } else {
                "Convite recusado."
            }
            Announcer.announce(message, IconType.PEOPLE, null, null)
        } catch (exception: ApiException) {
            Announcer.announce(exception.message ?: "Erro", IconType.ERROR, null, null)
        }
        // The lists are reloaded whatever the answer; an accepted request also syncs, as a new
        // friendship does after an invite (SendFriendInviteCoroutine).
        WidgetShortcutUtils.launchInitialLoads(scope, firstState, secondState, thirdState, fourthState, accept)
    }
}
