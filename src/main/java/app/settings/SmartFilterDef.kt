/*
 * Plain data for a smart filter: an id, a name, an icon and an optional color.
 */
package app.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class SmartFilterDef(
    val id: String,
    val name: String,
    val icon: ImageVector,
    val color: Color?
)
