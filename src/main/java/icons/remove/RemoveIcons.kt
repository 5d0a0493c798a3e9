/*
 * Returns the Material filled minus-sign vector for the control that removes a subtask.
 */
package icons.remove

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.graphics.vector.ImageVector

/** "Remover": removes a subtask. */
object RemoveIcons {
    @JvmStatic fun remove(): ImageVector = Icons.Filled.Remove
}
