/*
 * Groups an id with the label, icon and color shown for it.
 */
package app.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class FbKind(
    val id: String,
    val label: String,
    val icon: ImageVector,
    val color: Color,
)
