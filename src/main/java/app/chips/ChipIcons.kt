/*
 * Hands out one Material icon through a @JvmStatic getter, so Java callers can call it as a static
 * method.
 */
package app.chips

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The folder chip's drop-down arrow. */
object ChipIcons {
    @JvmStatic fun dropdown(): ImageVector = Icons.Filled.ArrowDropDown
}
