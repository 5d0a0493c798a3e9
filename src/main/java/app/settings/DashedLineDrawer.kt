/*
 * Draws one dashed blue horizontal guide line across a Compose draw area, placed at the fraction
 * index / total measured up from the bottom edge.
 */
package app.settings

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.screens.ColorPalette

// Draws a horizontal dashed line at the height given by index / total.
class DashedLineDrawer(val index: Int, val total: Float) : (DrawScope) -> Unit {
  override fun invoke(receiver: DrawScope) {
    with(receiver) {
      // Canvas y grows downward, so 1 minus the fraction flips it: index 1 of total 4 gives 0.75
      // of the height, a quarter up from the bottom.
      val y = (1f - index / total) * size.height
      drawLine(
        ColorPalette.Blue.copy(alpha = 0.7f),
        Offset(0f, y),
        Offset(size.width, y),
        strokeWidth = 1.5.dp.toPx(),
        pathEffect = DashPathEffect(floatArrayOf(10f, 8f), 0f).toComposePathEffect(),
      )
    }
  }
}
