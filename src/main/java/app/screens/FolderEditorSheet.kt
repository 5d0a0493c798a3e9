package app.screens

import adapters.PlaceholderIcons
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ColorOptions
import app.model.folderOptions
import app.onboarding.CreateFolderAction
import app.pin.ComposeUtils.TextInputField

/**
 * The folder editor sheet ([ResetFilter]: its project, or null for "Nova pasta"): name, type (the
 * folderOptions menu, FolderListContent kind 3), icon (the folderPresets menu, kind 2) and colour
 * (ColorOptions). "Salvar" runs CreateFolderAction kind 2, which creates or updates the folder and
 * then closes the sheet; a blank name saves nothing. The project's favourite flag and parent go
 * through unchanged.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FolderEditorSheet(item: ResetFilter, close: () -> Unit) {
    val project = item.project
    val view = LocalView.current
    val name = remember(item) { mutableStateOf(project?.name ?: "") }
    // The view the folder shows: an agenda folder stays one (CreateFolderAction keeps it unchosen).
    val type = remember(item) { mutableStateOf(project?.viewType ?: "list") }
    val icon = remember(item) { mutableStateOf(project?.emoji ?: "") }
    val color = remember(item) { mutableStateOf(project?.color ?: ColorOptions.colors.first().first) }
    val favorite = remember(item) { mutableStateOf(project?.favorite ?: false) }
    val parent = remember(item) { mutableStateOf(project?.parentId ?: "") }
    val typeMenu = remember { mutableStateOf<Any?>(false) }
    val iconMenu = remember { mutableStateOf<Any?>(false) }
    val save = remember(item) { CreateFolderAction(project, view, close, name, type, icon, color, favorite, parent) }
    Column(Modifier.fillMaxWidth()) {
        UiComponents.titleBar(if (project == null) "Nova pasta" else "Editar pasta", onClose = close)
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp)) {
            TextInputField(name.value, { name.value = it }, "Nome da pasta")
            Spacer(Modifier.height(12.dp))
            // The type menu stores the option key (Project.layout) and closes itself.
            Box {
                val option = folderOptions.firstOrNull { it.first == type.value }?.second ?: folderOptions.first().second
                UiComponents.listItem(icon = option.second, title = "Tipo", value = option.first, action = { typeMenu.value = true })
                DropdownMenu(typeMenu.value as Boolean, onDismissRequest = { typeMenu.value = false }) {
                    FolderListContent(type as MutableState<Any?>, typeMenu, 3)(this)
                }
            }
            // The icon menu stores the picked emoji (Project.emoji).
            Box {
                UiComponents.listItem(icon = PlaceholderIcons.d2_D_2_w(), title = "Ícone", value = icon.value, action = { iconMenu.value = true })
                DropdownMenu(iconMenu.value as Boolean, onDismissRequest = { iconMenu.value = false }) {
                    FolderListContent(icon as MutableState<Any?>, iconMenu, 2)(this)
                }
            }
            Spacer(Modifier.height(12.dp))
            Text("Cor", color = currentColors().secondary, fontSize = 13.sp)
            Spacer(Modifier.height(8.dp))
            // One swatch per colour; the chosen key gets a ring.
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                for (entry in ColorOptions.colors) {
                    val key = entry.first
                    val ring = if (color.value == key) currentColors().text else Color.Transparent
                    Box(
                        Modifier
                            .padding(end = 10.dp)
                            .size(34.dp)
                            .border(2.dp, ring, CircleShape)
                            .padding(4.dp)
                            .clip(CircleShape)
                            .background(Color(entry.second.second))
                            .clickable { color.value = key },
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
            UiComponents.primaryButton("Salvar", enabled = name.value.isNotBlank(), onClick = save)
            Spacer(Modifier.height(16.dp))
        }
    }
}
