/*
 * Offset lambda that places content at x = animated value plus base and y = base, each rounded to
 * whole pixels; e.g. base 4.6 and value 10.2 give (15, 5).
 */
package app.alarm

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetModifier(val base: Float, val animatable: Animatable<Float, AnimationVector1D>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset((animatable.value + base).roundToInt(), base.roundToInt())
}
