package app.settings

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.menu.MenuIcons
import androidx.compose.material3.Text
import app.calendar.MenuDef
import app.components.SettingsCard
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.screens.ColorPalette
import app.screens.ThemeContentLambda

// Case 0 renders the selected items section, other cases fill a dropdown menu.
internal class DropdownContent(
    val items: ArrayList<*>,
    val selection: MutableState<Any?>,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke(receiver: Any) {
        when (caseIndex) {
            // Case 0 adds nothing for an empty list and renders the section with
            // ThemeContentLambda case 2 (the folder rows; selection is the archived-tab flag).
            0 -> if (items.isNotEmpty()) SettingsCard { ThemeContentLambda(2, items, selection)(currentComposer, 0) }
            else -> {
                // Every element must be a MenuDef or the cast throws.
                items.forEach { selectionItem ->
                    val def = selectionItem as MenuDef
                    DropdownMenuItem(
                        // A destructive entry is written in red.
                        text = { Text(def.label, color = if (def.destructive) ColorPalette.Red else Color.Unspecified) },
                        // selection is the menu's open flag: the menu closes, then the entry runs.
                        onClick = remember(def) {
                            {
                                selection.value = false
                                def.onClick()
                            }
                        },
                        trailingIcon = if (def.checked) MenuIcons.selectedMark else null,
                    )
                }
            }
        }
    }
}
