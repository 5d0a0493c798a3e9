package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** "Editar". */
object EditIcons {
    @JvmStatic fun edit(): ImageVector = Icons.Filled.Edit
}
