/*
 * Returns the Material filled check-box vector drawn for a subtask marked done.
 */
package icons.done

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.ui.graphics.vector.ImageVector

/** A done subtask's box. */
object DoneIcons {
    @JvmStatic fun checked(): ImageVector = Icons.Filled.CheckBox
}
