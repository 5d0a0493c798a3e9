package icons.add

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** Adds a subtask (also the add button of a theme preview). */
object AddIcons {
    @JvmStatic fun add(): ImageVector = Icons.Filled.Add
}
