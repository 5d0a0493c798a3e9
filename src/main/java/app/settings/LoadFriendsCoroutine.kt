/*
 * Fetches the friends list and pending requests, parses them off the main thread, and publishes
 * them to the three list states. It runs the "friends_list" request on Dispatchers.IO and turns
 * the JSON arrays into FriendEntry and RequestEntry lists. After assigning the states, it feeds
 * TaskStore the known people, the friend ids, the incoming request count and the invites, then
 * calls notifyChanged. An ApiException is shown through Announcer. loadingState is set back to
 * false on every exit path.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.ApiException
import app.model.ApiRequest
import app.model.Announcer
import app.model.IconType
import app.model.Person
import app.model.TaskStore
import app.model.DateUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadFriendsCoroutine(
    private val friendsState: MutableState<List<FriendEntry>>,
    private val incomingState: MutableState<List<RequestEntry>>,
    private val outgoingState: MutableState<List<RequestEntry>>,
    private val loadingState: MutableState<Boolean>,
    // The continuation slot the compiled-form callers hand over (null); unused.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    // request_id pode vir como número ou como texto
    private fun requestIdOf(value: Any?): Int = when (value) {
        is Number -> value.toDouble().toInt()
        is String -> (value).trim().toDoubleOrNull()?.toInt() ?: 0
        else -> 0
    }

    private fun requestEntryOf(item: JSONObject): RequestEntry? {
        val user = item.optJSONObject("user") ?: return null
        // requestIdOf truncates numbers, so 7.9 and " 7.9 " both give 7. A missing or unparseable
        // id gives 0.
        val requestId = requestIdOf(item.opt("request_id"))
        // Returning null when "user" is absent lets the callers' mapNotNull drop that request.
        val person = Person(DateUtils.toInt(user.opt("id")), DateUtils.optString(user, "name", "—"), DateUtils.optString(user, "color", "orange"), DateUtils.optStringOrNull(user, "contact"))
        return RequestEntry(requestId, person)
    }

    // Launched as a coroutine block (scope.launch(block = LoadFriendsCoroutine(...))).
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            // ApiRequest is passed as the withContext block, so the network call runs on the IO
            // dispatcher and resumes on the caller's context. A result that is not a JSONObject
            // makes the cast below throw ClassCastException, which the ApiException catch does not
            // handle.
            val r = withContext(Dispatchers.IO, ApiRequest("friends_list", emptyMap(), null))
            val json = r as JSONObject
            // A missing "friends" array yields an empty list. Elements that are not JSON objects
            // are skipped.
            val ff = json.optJSONArray("friends")?.let { arr -> (0 until arr.length()).mapNotNull { arr.optJSONObject(it) } } ?: emptyList()
            val parsedFriends = ff.map { item ->
                val person = Person(DateUtils.toInt(item.opt("id")), DateUtils.optString(item, "name", "—"), DateUtils.optString(item, "color", "orange"), DateUtils.optStringOrNull(item, "contact"))
                FriendEntry(
                    person,
                    DateUtils.optInt(item, "shared_folders") ?: 0,
                )
            }
            val parsedIn = json.optJSONArray("incoming")?.let { arr -> (0 until arr.length()).mapNotNull { arr.optJSONObject(it) } }?.mapNotNull { requestEntryOf(it) } ?: emptyList()
            val parsedOut = json.optJSONArray("outgoing")?.let { arr -> (0 until arr.length()).mapNotNull { arr.optJSONObject(it) } }?.mapNotNull { requestEntryOf(it) } ?: emptyList()
            // The states are assigned only after all three lists have parsed, so an exception
            // during parsing leaves the previous lists shown.
            friendsState.value = parsedFriends
            incomingState.value = parsedIn
            outgoingState.value = parsedOut
            // registra as pessoas conhecidas e os ids dos amigos
            TaskStore.replacePeople(parsedFriends.map { it.person } + parsedIn.map { it.person } + parsedOut.map { it.person }, parsedFriends.map { it.person.id })
            // This counts only incoming entries that survived filtering, so entries without a
            // "user" object are not counted.
            TaskStore.friendRequestCount = parsedIn.size
            TaskStore.setInvites(parsedIn.map { it.person })
            // notifyChanged runs last so that observers see the people, count and invites already
            // updated.
            TaskStore.notifyChanged()
        } catch (e: ApiException) {
            Announcer.announce(e.message ?: "Erro", IconType.ERROR, null, null)
        } finally {
            // The finally block also runs on cancellation and on exceptions that are not
            // ApiException, so the spinner always stops.
            loadingState.value = false
        }
    }
}
