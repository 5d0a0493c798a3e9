package app.screens

import androidx.compose.ui.graphics.Color

/**
 * One falling bar of the alarm screen's celebration (ActionHandler kind 3): where it starts across
 * the width (0..1), when it starts in the pulse (0..1), its size in px, its sideways drift in dp,
 * how far it turns (degrees) and its color.
 */
data class WaveBar(
    val xFraction: Float,
    val delay: Float,
    val height: Float,
    val width: Float,
    val drift: Float,
    val spin: Float,
    val color: Color,
)
