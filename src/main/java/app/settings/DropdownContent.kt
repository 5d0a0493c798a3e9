package app.settings

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.menu.MenuIcons
import app.calendar.MenuItemAction
import app.calendar.MenuItemDef
import app.calendar.MenuItemText
import app.pin.LayoutFrame
import app.screens.ListSectionContent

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
            // ListSectionContent case 2.
            0 -> if (items.isNotEmpty()) LayoutFrame { ListSectionContent(2, items, selection)() }
            else -> {
                // Every element must be a MenuItemDef or the cast throws.
                items.forEach { selectionItem ->
                    val def = selectionItem as MenuItemDef
                    DropdownMenuItem(
                        text = { MenuItemText(def, 0)() },
                        onClick = remember(def) { MenuItemAction(def, selection, 0) },
                        trailingIcon = if (def.checked) MenuIcons.selectedMark else null,
                    )
                }
            }
        }
    }
}
