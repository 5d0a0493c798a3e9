package app.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Visual swipe action */
data class SwipeVisual(val label: String, val icon: ImageVector, val color: Color)
