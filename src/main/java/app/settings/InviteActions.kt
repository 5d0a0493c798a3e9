package app.settings

import androidx.compose.runtime.MutableState
import app.model.ApiException
import app.model.ApiRequest
import app.model.DateUtils
import app.model.Person
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The invite screen's actions (InviteScreenContent): the account lookup and the invite buttons.

/**
 * Looks up the account whose e-mail or phone is typed in [query] (user_lookup). On success the
 * found person goes to [result] and its relation to the user ("self", "none", "sent", "received",
 * "friends") to [relation]; on an error answer its message goes to [error] (the screen adds the
 * hint to create the account). A blank query or a lookup already running does nothing.
 */
internal fun searchAccount(
    scope: CoroutineScope,
    query: MutableState<String>,
    searching: MutableState<Boolean>,
    result: MutableState<Person?>,
    error: MutableState<String?>,
    relation: MutableState<String>,
) {
    val text = query.value.trim()
    if (text.isEmpty() || searching.value) return
    searching.value = true
    error.value = null
    result.value = null
    scope.launch {
        try {
            val body = withContext(Dispatchers.IO, ApiRequest("user_lookup", mapOf("query" to text)))
            val user = body.optJSONObject("user")
            if (user == null) {
                // A blank error shows the screen's "Ninguém encontrado."
                error.value = ""
            } else {
                relation.value = DateUtils.optString(body, "relation", "none")
                result.value = Person(DateUtils.toInt(user.opt("id")), DateUtils.optString(user, "name", "—"), DateUtils.optString(user, "color", "orange"), DateUtils.optStringOrNull(user, "contact"))
            }
        } catch (e: ApiException) {
            error.value = e.message ?: ""
        } finally {
            searching.value = false
        }
    }
}

/**
 * Invites [person] (KeypadActions case 0: SendFriendInviteCoroutine): [relation] becomes "sent"
 * or "friends" and the four friends-page states are reloaded.
 */
@Suppress("UNCHECKED_CAST")
internal fun sendInvite(
    person: Person,
    scope: CoroutineScope,
    relation: MutableState<String>,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    fourth: MutableState<Any?>,
) = KeypadActions(person, scope, relation as MutableState<Any?>, first, second, third, fourth, 0).invoke()

/**
 * Accepts the request [person] sent (KeypadActions case 1): inviting someone who already invited
 * the user makes them friends on the server.
 */
@Suppress("UNCHECKED_CAST")
internal fun acceptInvite(
    person: Person,
    scope: CoroutineScope,
    relation: MutableState<String>,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    fourth: MutableState<Any?>,
) = KeypadActions(person, scope, relation as MutableState<Any?>, first, second, third, fourth, 1).invoke()
