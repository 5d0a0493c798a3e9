/*
 * Returns the Material filled padlock vector shown on the app lock's PIN row.
 */
package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The app lock's PIN row. */
object IconProvider {
    @JvmStatic fun lockIcon(): ImageVector = Icons.Filled.Lock
}
