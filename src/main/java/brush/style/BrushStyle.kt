/*
 * Describes a foreground drawn with a shader brush at a given alpha; it reports no solid color, so
 * b returns the unspecified color value.
 */
package brush.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Foreground style backed by a brush and an alpha value.
 */
class BrushStyle(
    @JvmField val value: ShaderBrush,
    @JvmField val alpha: Float
) : p_2 {
    override fun a(): Float = alpha

    override fun b(): Long = Color.Unspecified.value.toLong()

    override fun c(): Brush = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BrushStyle) {
            return false
        }
        if (value != other.value) {
            return false
        }
        // compareTo makes two NaN alphas count as equal, matching the Float hashCode used in
        // hashCode.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int = value.hashCode() * 31 + alpha.hashCode()

    override fun toString(): String = "BrushStyle(value=$value, alpha=$alpha)"
}
