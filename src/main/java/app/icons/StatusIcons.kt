package app.icons

import adapters.PlaceholderIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The overdue filter and the move-down action. */
object StatusIcons {
    /** "Atrasadas"; the code doesn't show its icon. */
    @JvmStatic fun alert(): ImageVector = PlaceholderIcons.unnamed()

    /** "Descer": moves a folder one place down. */
    @JvmStatic fun down(): ImageVector = Icons.Filled.KeyboardArrowDown
}
