/*
 * Wraps the invite search form in a settings card so it can sit as one item of a lazy list,
 * passing every state holder through unchanged.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.components.SettingsCard
import app.model.Person
import kotlinx.coroutines.CoroutineScope

/**
 * The LazyItemScope receiver is not used in the body; all ten state holders come from the caller
 * and are forwarded in the same order.
 */
@Composable
fun LazyItemScope.InviteListItem(
    scope: CoroutineScope,
    emailInput: MutableState<String>,
    searchError: MutableState<String?>,
    searching: MutableState<Boolean>,
    searchResult: MutableState<Person?>,
    relationStatus: MutableState<String>,
    sentRequestsState: MutableState<Any?>,
    receivedRequestsState: MutableState<Any?>,
    friendsState: MutableState<Any?>,
    blockedState: MutableState<Any?>,
) {
    SettingsCard {
        InviteScreenContent(scope, emailInput, searchError, searching, searchResult, relationStatus, sentRequestsState, receivedRequestsState, friendsState, blockedState)
    }
}
