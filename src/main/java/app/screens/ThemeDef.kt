/*
 * Holds one selectable theme: its id, display name and two accent colors.
 */
package app.screens

import androidx.compose.ui.graphics.Color

data class ThemeDef(val id: String, val name: String, val accent: Color, val second: Color)
