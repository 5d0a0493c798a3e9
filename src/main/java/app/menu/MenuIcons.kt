package app.menu

import adapters.PlaceholderIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.ListIcons

/** Icons of the menus. */
object MenuIcons {
    /** "Opções". */
    @JvmStatic fun more(): ImageVector = Icons.Filled.MoreVert

    @JvmStatic fun menuIcon(): ImageVector = Icons.Filled.Menu

    /** The quick-add sheet's actions; the code doesn't show its icon. */
    @JvmStatic fun quickAddIcon(): ImageVector = PlaceholderIcons.unnamed()

    /** A menu item's trailing mark when it is the checked one. */
    @JvmField val selectedMark: @Composable () -> Unit = { Icon(ListIcons.checkIcon(), null) }
}
