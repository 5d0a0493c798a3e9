/*
 * Builds the rows of a dropdown menu in one of two modes chosen by sortMode. In "sort" mode it
 * lists the sort options and ticks the one stored in Settings. Otherwise it lists the given
 * MenuDef items and, when showExtras is set, fixed rows for completed tasks, sorting and about.
 * Clicks act through shared state: picking an item stores it in selection, the setting rows write
 * Settings and clear selection, and "Ordenar" sets sortMode to "sort" so the next composition
 * shows the sort list.
 */
package app.calendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model.Settings

internal class SortMenuContent(
    private val items: List<MenuDef>,
    private val showExtras: Boolean,
    private val sortMode: MutableState<String?>,
    private val selection: MutableState<MenuDef?>,
    private val index: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the exact string "sort" shows the sort list; null or any other value falls through
        // to the normal items.
        if (sortMode.value == "sort") {
            // Each option is a (key, label) pair
            sortOptions.forEach { (key, label) ->
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = {
                        Settings.putString("sortMode", key); selection.value = null
                    },
                    trailingIcon = {
                        if (Settings.getString("sortMode", "smart") == key) Icon(Icons.Default.Check, contentDescription = null)
                    },
                )
            }
        } else {
            items.forEach { item ->
                if (item.label == "-") {
                    // A "-" label becomes a separator only: no row is built for it, so its onClick
                    // and icons are never used.
                    HorizontalDivider()
                    return@forEach
                }
                DropdownMenuItem(
                    text = { Text(item.label) },
                    onClick = { selection.value = item },
                    leadingIcon = if (item.icon != null) {
                        { Icon(item.icon, contentDescription = null) }
                    } else null,
                    trailingIcon = if (item.checked) {
                        { Icon(Icons.Default.Check, contentDescription = null) }
                    } else null,
                )
            }
            if (showExtras) {
                // Re-read the setting whenever the index changes
                val showCompleted = remember(index.value) { Settings.showCompleted }
                // The label follows the cached value, while the click negates the live setting
                // rather than the cached one.
                DropdownMenuItem(
                    text = { Text(if (showCompleted) "Ocultar tarefas concluídas" else "Mostrar tarefas concluídas") },
                    onClick = {
                        Settings.putBoolean("showCompleted", !Settings.showCompleted); selection.value = null
                    },
                    leadingIcon = { Icon(Icons.Default.CheckCircle, contentDescription = null) },
                )
                // Only switches sortMode and leaves selection unchanged, so the menu recomposes
                // with the sort list.
                DropdownMenuItem(
                    text = { Text("Ordenar") },
                    onClick = { sortMode.value = "sort" },
                    leadingIcon = { Icon(Icons.Default.Menu, contentDescription = null) },
                )
                HorizontalDivider()
                // Clears selection like the settings rows and does nothing else.
                DropdownMenuItem(
                    text = { Text("Sobre") },
                    onClick = { selection.value = null },
                    leadingIcon = { Icon(Icons.Default.Info, contentDescription = null) },
                )
            }
        }

    }
}
