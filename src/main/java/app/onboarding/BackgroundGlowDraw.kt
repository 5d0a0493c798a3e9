/*
 * Paints two soft radial glows as a Compose draw callback: one tinted with topColor spreading from
 * the top-right corner, and one with bottomColor spreading from the bottom-left corner, each
 * fading to transparent.
 */
package app.onboarding

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class BackgroundGlowDraw(
    val topColor: Color,
    val bottomColor: Color,
) : (DrawScope) -> Unit {
    /**
     * Each drawRect is given no size, so it fills the whole draw area. The radii are written in dp
     * and turned into pixels through the scope's density, so the glows keep their physical size on
     * any screen.
     */
    override fun invoke(drawScope: DrawScope) {
        // Glow superior
        drawScope.drawRect(
            brush = Brush.radialGradient(
                colors = listOf(topColor.copy(alpha = 0.35f), Color.Transparent),
                center = Offset(drawScope.size.width, 0f),
                radius = with(drawScope) { 420.dp.toPx() },
            ),
        )
        // Glow inferior sutil
        drawScope.drawRect(
            brush = Brush.radialGradient(
                colors = listOf(bottomColor.copy(alpha = 0.22f), Color.Transparent),
                center = Offset(0f, drawScope.size.height),
                radius = with(drawScope) { 380.dp.toPx() },
            ),
        )
    }
}
