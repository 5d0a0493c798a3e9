/*
 * Shows a folder's owner, members and pending people, asks for confirmation before a member is
 * removed or the user leaves, and lets the owner share the folder with friends not yet in it.
 * Every list, flag and selection is a remembered state created here and handed by reference to
 * LoadFolderMembers, ProgressStarter and TrashDeleteAction. The sheet draws from those same state
 * objects. Loading runs once per item through LaunchedEffect and again on each retry.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Person
import app.model.Project
import app.model.SessionManager
import app.model.TaskStore
import app.settings.FolderScreens
import app.settings.LoadFolderMembers
import app.settings.ProgressStarter
import app.settings.TrashDeleteAction
import kotlinx.coroutines.launch

/**
 * The members sheet of a folder ([FolderMembers], "Compartilhar com amigos" / "Pessoas da pasta"):
 * loads the folder's owner and members (LoadFolderMembers, folder_members), lists them (the owner
 * may remove a member, a member may leave: TrashDeleteAction after a confirmation), and shares the
 * folder with the friends picked below (ProgressStarter → ShareFolderCoroutine, folder_add).
 */
@Composable
fun FolderMembersSheet(item: FolderMembers, close: () -> Unit) {
    val id = item.projectId
    val scope = rememberCoroutineScope()
    // Each state is keyed on item, so opening the sheet for another folder starts from fresh
    // values rather than the previous folder's.
    val loading = remember(item) { mutableStateOf(false) }
    val error = remember(item) { mutableStateOf(false) }
    // Seeded from the local store so the title can show the folder's name before the load
    // finishes.
    val folder = remember(item) { mutableStateOf<Project?>(TaskStore.findProject(id)) }
    val owner = remember(item) { mutableStateOf<Person?>(null) }
    val members = remember(item) { mutableStateOf<List<Person>>(emptyList()) }
    val pending = remember(item) { mutableStateOf<List<Person>>(emptyList()) }
    val shared = remember(item) { mutableStateOf<List<Project>>(emptyList()) }
    val selected = remember(item) { mutableStateOf<Set<String>>(emptySet()) }
    // Typed Any? and tested with != true, so both false and null leave the share button enabled.
    val busy = remember(item) { mutableStateOf<Any?>(false) }
    // The person waiting for the confirmation: a member's id, or "leave" for the user leaving.
    val pendingDelete = remember(item) { mutableStateOf<Any?>(null) }
    val load = remember(item) { LoadFolderMembers(id, loading, error, folder, owner, members, pending, shared) }
    // The effect's scope is cancelled when the sheet leaves composition or item changes, and a new
    // item starts a new load.
    LaunchedEffect(item) { load(this) }
    val me = SessionManager.user.collectAsState().value?.id
    val meText = me?.toString() ?: ""
    // Stays false while signed out or until the owner has loaded, so the remove labels and the
    // sharing section stay hidden until then.
    val isOwner = me != null && owner.value?.id == me
    Column(Modifier.fillMaxWidth()) {
        UiComponents.titleBar(folder.value?.let { "Pessoas · " + it.name } ?: "Pessoas da pasta", onClose = close)
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
            // The spinner shows only before an owner is known; a reload after that keeps the
            // current rows on screen instead.
            if (loading.value && owner.value == null) {
                CircularProgressIndicator(Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
            }
            if (error.value) {
                // The retry runs on the sheet's rememberCoroutineScope, so leaving the sheet
                // cancels it.
                UiComponents.textButton("Tentar de novo", modifier = Modifier.padding(horizontal = 8.dp), onClick = { scope.launch { load(this) } })
            }
            owner.value?.let { FolderScreens.MemberRow(it, meText, "", false) {} }
            for (m in members.value) {
                // The owner may remove anyone else; a member may only leave.
                val label = when {
                    // For example, a member on their own row sees "Sair", the owner on someone
                    // else's row sees "Remover", and a member on another member's row sees no
                    // label.
                    m.id == me && !isOwner -> "Sair"
                    isOwner && m.id != me -> "Remover"
                    else -> ""
                }
                FolderScreens.MemberRow(m, meText, label, m.id == me) {
                    // Clicking only records the target; the AlertDialog below does the removal or
                    // leave after confirmation.
                    pendingDelete.value = if (m.id == me) "leave" else m.id
                }
            }
            for (p in pending.value) {
                FolderScreens.MemberRow(p, meText, "", false) {}
            }
            // Friends who aren't in the folder yet, to pick and share with; only the owner shares.
            val inFolder = (members.value + listOfNotNull(owner.value)).map { it.id }.toSet()
            // Only owner and members count as in the folder; people in the pending list are not
            // excluded here.
            val friends = TaskStore.friends().filter { it.id !in inFolder }
            if (isOwner && friends.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text("Compartilhar com amigos", Modifier.padding(horizontal = 16.dp), color = currentColors().secondary, fontSize = 13.sp)
                for (f in friends) {
                    val key = f.id.toString()
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            // A new set is assigned instead of changing the old one, so the state
                            // change triggers a redraw.
                            selected.value = if (key in selected.value) selected.value - key else selected.value + key
                        }.padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With a null onCheckedChange the checkbox only displays the state; the
                        // row's click does the toggling.
                        Checkbox(checked = key in selected.value, onCheckedChange = null)
                        Spacer(Modifier.width(8.dp))
                        UiComponents.avatar(f.name, f.color, 32.dp)
                        Spacer(Modifier.width(10.dp))
                        Text(f.name, color = currentColors().text, fontSize = 16.sp)
                    }
                }
                Spacer(Modifier.height(12.dp))
                // One starter per item; it holds the state objects rather than their values, so
                // picks made after it was built still reach it.
                val share = remember(item) {
                    ProgressStarter(scope, busy, id, selected, folder, owner, members, pending, shared, loading, error)
                }
                UiComponents.primaryButton(
                    "Compartilhar",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    enabled = selected.value.isNotEmpty() && busy.value != true,
                    onClick = { share.invoke() },
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
    // The value is either "leave" or the Int id of the member to remove, as set by the row click
    // above.
    val target = pendingDelete.value
    if (target != null) {
        val leave = target == "leave"
        val person = if (leave) null else target as Int
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            title = { Text(if (leave) "Sair da pasta?" else "Remover da pasta?") },
            confirmButton = {
                val confirm = remember(target) {
                    // Built again for each new target. The mode string is "leave" when leaving and
                    // empty when removing the member in person.
                    TrashDeleteAction(person, scope, if (leave) "leave" else "", id, close, pendingDelete, folder, owner, members, pending, shared, loading, error)
                }
                TextButton(onClick = { confirm.invoke() }) { Text(if (leave) "Sair" else "Remover", color = ColorPalette.Red) }
            },
            dismissButton = { TextButton(onClick = { pendingDelete.value = null }) { Text("Cancelar") } },
        )
    }
}
