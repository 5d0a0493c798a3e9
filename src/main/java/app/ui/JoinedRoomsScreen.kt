package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.model.Person
import app.pin.TaskScreens.PageHeader
import app.screens.UiComponents
import app.screens.currentColors
import app.settings.ComposableContentLambda
import app.settings.FolderListContent
import app.settings.FriendEntry
import app.settings.RequestEntry
import app.settings.RemoveFriendLambda
import app.settings.StateResetContinuation
import app.settings.TimerLambdas
import kotlinx.coroutines.CoroutineScope

/**
 * The friends page ("Amigos", opened from the browse menu): it holds the page's states, loads the
 * friends and the received and sent invites once it is shown (StateResetContinuation →
 * LoadFriendsCoroutine), and lists them with FolderListContent: the invite card, "Convites
 * recebidos", "Meus amigos" and "Convites enviados"; "Desfazer amizade" asks first.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun JoinedRoomsScreen() {
    val scope = rememberCoroutineScope()
    // The invite card: the typed e-mail or phone, the lookup's error, its progress, the account
    // found and its relation to the user ("none" until a lookup answers).
    val query = remember { mutableStateOf("") }
    val searchError = remember { mutableStateOf<String?>(null) }
    val searching = remember { mutableStateOf(false) }
    val found = remember { mutableStateOf<Person?>(null) }
    val relation = remember { mutableStateOf("none") }
    // What LoadFriendsCoroutine fills: the friends, the received and the sent invites, and the
    // loading flag it clears when done.
    val friends = remember { mutableStateOf<List<FriendEntry>>(emptyList()) }
    val incoming = remember { mutableStateOf<List<RequestEntry>>(emptyList()) }
    val outgoing = remember { mutableStateOf<List<RequestEntry>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    // The friend whose "Desfazer amizade" waits for confirmation (set by the friend's menu).
    val unfriending = remember { mutableStateOf<Person?>(null) }

    // Once per visit: the load is launched on the page's scope.
    LaunchedEffect(Unit) {
        (StateResetContinuation(scope, friends, incoming, outgoing, loading, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    Column(Modifier.fillMaxSize().background(currentColors().background)) {
        PageHeader("Amigos", null, null)
        LazyColumn(Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding) {
            // FolderListContent declares its states under other types than they hold and casts
            // them back where it uses them, so they are handed over as declared.
            FolderListContent(
                scope,
                query as MutableState<List<Any?>>,
                searchError as MutableState<Any?>,
                searching as MutableState<List<Any?>>,
                found as MutableState<List<Any?>>,
                relation as MutableState<Any?>,
                friends as MutableState<Any?>,
                incoming as MutableState<List<Any?>>,
                outgoing as MutableState<List<Any?>>,
                loading as MutableState<List<Any?>>,
                unfriending as MutableState<String?>,
            )(this)
        }
    }
    // The unfriend confirmation: the friend's avatar, "Desfazer amizade com …?", what ending it
    // means, and the confirm button that removes the friend and reloads the lists.
    val unfriend = unfriending.value
    if (unfriend != null) {
        AlertDialog(
            onDismissRequest = { unfriending.value = null },
            confirmButton = {
                ComposableContentLambda(scope, unfriending, friends, incoming, outgoing, loading, unfriend).invoke(currentComposer, 0)
            },
            dismissButton = {
                TextButton(onClick = { unfriending.value = null }) { TimerLambdas.timerLambdaG.invoke(this, currentComposer, 0) }
            },
            icon = { RemoveFriendLambda(1, unfriend).invoke(currentComposer, 0) },
            title = { RemoveFriendLambda(0, unfriend).invoke(currentComposer, 0) },
            text = { TimerLambdas.timerLambdaH.invoke(currentComposer, 0) },
        )
    }
}
