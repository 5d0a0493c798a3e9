package app.taskicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.ui.graphics.vector.ImageVector

/** The comment count of a task row. */
object TaskIcons {
    @JvmStatic fun commentIcon(): ImageVector = Icons.AutoMirrored.Filled.Comment
}
