/*
 * Returns the Material empty check-box outline that marks a subtask that is still open.
 */
package icons.pending

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.ui.graphics.vector.ImageVector

/** An open subtask's box. */
object PendingIcons {
    @JvmStatic fun unchecked(): ImageVector = Icons.Filled.CheckBoxOutlineBlank
}
