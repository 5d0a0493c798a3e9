package brush.style

import o0.I_2

/**
 * Foreground style backed by a brush and an alpha value.
 */
class BrushStyle(
    @JvmField val value: I_2,
    @JvmField val alpha: Float
) : p_2 {
    override fun a(): Float = alpha

    override fun b(): Long = o0.t_2.g

    override fun c(): o0.p_2 = value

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
        // compareTo treats NaN as equal to NaN and -0.0 as unequal to 0.0.
        return alpha.compareTo(other.alpha) == 0
    }

    /**
     * Float.hashCode agrees with that compareTo rule, so equal styles hash alike.
     */
    override fun hashCode(): Int = value.hashCode() * 31 + alpha.hashCode()

    override fun toString(): String = "BrushStyle(value=$value, alpha=$alpha)"
}
