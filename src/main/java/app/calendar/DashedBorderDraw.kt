/*
 * Draws a dashed, rounded outline in the given color around the whole area of whatever DrawScope
 * invokes it, so it can be handed over as a plain draw lambda.
 */
package app.calendar

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class DashedBorderDraw(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.run {
            val stroke = 1.2.dp.toPx()
            // Pattern of 4dp drawn and 3dp gap, turned into pixels for the current density; phase
            // 0 starts on a dash.
            val dash = floatArrayOf(4.dp.toPx(), 3.dp.toPx())
            val stroke1 = Stroke(
                width = stroke,
                pathEffect = PathEffect.dashPathEffect(dash, 0f)
            )
            // A corner radius of half the height rounds the short ends fully, giving a pill shape.
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(size.height / 2f, size.height / 2f),
                style = stroke1
            )
        }
    }
}
