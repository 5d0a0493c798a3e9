package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateUtils
import app.model.Person
import app.model.Project
import app.pin.AppHelpers
import app.screens.ColorPalette
import app.screens.UiComponents
import app.screens.currentColors
import folders.folderPresets
import org.json.JSONObject

/**
 * The folder screens' shared values. FOLDER_ICONS is the list of icons a folder can take (the
 * emoji of the folder editor's icon menu, folders.folderPresets).
 */
object FolderScreens {
    @JvmField
    val FOLDER_ICONS: List<String> = folderPresets

    /**
     * Puts a folder answer (folder_members, folder_add, folder_remove: {"folder", "owner",
     * "members"}) into the members sheet's states: the folder, its owner, its members, and the
     * pending members when the answer lists them ("pending"; none otherwise). The answer carries
     * nothing for [sharedFoldersState], so it keeps its value.
     */
    @JvmStatic
    fun applyProjectJson(
        sharedState: MutableState<Project?>,
        personState: MutableState<Person?>,
        shareListState: MutableState<List<Person>>,
        pendingListState: MutableState<List<Person>>,
        @Suppress("UNUSED_PARAMETER") sharedFoldersState: MutableState<List<Project>>,
        json: JSONObject,
    ) {
        sharedState.value = json.optJSONObject("folder")?.let { AppHelpers.parseProject(it) }
        personState.value = json.optJSONObject("owner")?.let { parsePerson(it) }
        shareListState.value = DateUtils.parseObjectList(json.optJSONArray("members")).map { parsePerson(it) }
        pendingListState.value = DateUtils.parseObjectList(json.optJSONArray("pending")).map { parsePerson(it) }
    }

    // A person as the server writes one: id, name, color, contact.
    private fun parsePerson(it: JSONObject) =
        Person(DateUtils.optInt(it, "id") ?: 0, DateUtils.optString(it, "name", ""), DateUtils.optString(it, "color", ""), DateUtils.optStringOrNull(it, "contact"))

    /**
     * One person of the folder members sheet: avatar, name ("(você)" for [currentUserId]) and
     * contact, and, when [label] isn't empty, a button with that text that runs [onDismiss] (the
     * sheet's remove or leave confirmation); [leaveAction] draws it in red.
     */
    @JvmStatic
    @Composable
    fun MemberRow(member: Person, currentUserId: String, label: String, leaveAction: Boolean, onDismiss: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            UiComponents.avatar(member.name, member.color, 36.dp)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                val me = member.id.toString() == currentUserId
                Text(if (me) member.name + " (você)" else member.name, color = currentColors().text, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                member.contact?.let { Text(it, color = currentColors().secondary, fontSize = 13.sp) }
            }
            if (label.isNotEmpty()) {
                TextButton(onClick = onDismiss) {
                    Text(label, color = if (leaveAction) ColorPalette.Red else currentColors().accent, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
