/*
 * Returns the Material filled weekend vector shown beside the "Este fim de semana" option.
 */
package iconset

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Weekend
import androidx.compose.ui.graphics.vector.ImageVector

/** "Este fim de semana". */
object IconSet {
    @JvmStatic fun weekendIcon(): ImageVector = Icons.Filled.Weekend
}
