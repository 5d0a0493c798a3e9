package menus

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.calendar.MenuDef
import app.calendar.SmallIconButton
import app.calendar.SortMenuContent
import app.screens.HomeNavigator
import app.screens.ViewOptions

/**
 * Top-bar buttons of the list screens (TaskScreenContent kinds 4 and 5): the view options button
 * and the "Mais opções" menu built from [MenuDef] entries. The lowercase functions are the
 * compiled-form entries (explicit composer) of the composables beside them.
 */
object MenuComponents {
    /** "Opções de visualização": opens the view options sheet of a list. */
    @Composable
    fun ViewOptionsButton() {
        SmallIconButton(Icons.Filled.Tune, "Opções de visualização", onClick = { HomeNavigator.addItem(ViewOptions(false)) })
    }

    /**
     * "Mais opções": a menu of [items] (SortMenuContent; "-" is a divider), plus the show-completed
     * and sort entries when [showExtras]. A picked entry closes the menu, then its action runs.
     */
    @Composable
    fun OverflowMenu(items: List<MenuDef>, showExtras: Boolean) {
        val expanded = remember { mutableStateOf(false) }
        val sortMode = remember { mutableStateOf<String?>(null) }
        val selection = remember { mutableStateOf<MenuDef?>(null) }
        // Bumped at each opening, so the extras re-read their settings.
        val opened = remember { mutableStateOf(0) }
        val picked = selection.value
        if (picked != null) {
            LaunchedEffect(picked) {
                expanded.value = false
                selection.value = null
                picked.onClick()
            }
        }
        Box {
            SmallIconButton(Icons.Filled.MoreVert, "Mais opções", onClick = {
                sortMode.value = null
                opened.value = opened.value + 1
                expanded.value = true
            })
            DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
                SortMenuContent(items, showExtras, sortMode, selection, opened)(this)
            }
        }
    }

    @JvmStatic
    fun viewOptionsButton(changed: Int, composer: Composer) = explicit(composer) { ViewOptionsButton() }

    @JvmStatic
    fun overflowMenu(items: List<MenuDef>, showExtras: Boolean, composer: Composer, changed: Int) =
        explicit(composer) { OverflowMenu(items, showExtras) }

    @Suppress("UNCHECKED_CAST")
    private fun explicit(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, 1)
}
