/*
 * Holds one menu entry; SortMenuContent draws a "-" label as a divider instead.
 */
package app.calendar

import androidx.compose.ui.graphics.vector.ImageVector

data class MenuDef(
    val label: String,
    val icon: ImageVector? = null,
    val destructive: Boolean = false,
    val checked: Boolean = false,
    val onClick: () -> Unit,
)
