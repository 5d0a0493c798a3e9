package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [Painter] draws its content into a [DrawScope].
 *
 * The [onDraw] function is responsible for the actual draw calls to draw content to the
 * provided [DrawScope] space.
 */
abstract class Painter {
    var paint: Paint? = null
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * The intrinsic size of the painter's content.
     */
    abstract val intrinsicSize: Size

    /**
     * Applies the given [alpha] to the content.
     *
     * @param alpha Value between `0.0` and `1.0`.
     */
    abstract fun applyAlpha(alpha: Float)

    /**
     * Applies the given [ColorFilter] to this [Painter].
     *
     * @param colorFilter the color filter to render this layer with or null to remove
     * any existing color filter
     */
    abstract fun applyColorFilter(colorFilter: ColorFilter?)

    /**
     * The main drawing routine responsible for draw content within
     * the provided [DrawScope]
     */
    abstract fun DrawScope.onDraw()

    /**
     * Responsible for draw commands that render the contents of the
     * [Painter] into the provided [drawScope]
     *
     * @param drawScope The destination for where the painter contents will be drawn.
     * @param size The size of the space to draw the drawing content into
     * @param alpha Opacity to be applied to the contents when drawing
     * @param colorFilter [ColorFilter] to be applied to the contents when drawing
     */
    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) = with(drawScope) {
        // applyAlpha runs only when alpha has changed since the last draw. The cached start value
        // is 1.0, so a first draw at full opacity never calls it.
        if (this@Painter.alpha != alpha) {
            applyAlpha(alpha)
            this@Painter.alpha = alpha
        }
        // The cached filter starts as null, so a first draw with no filter never calls
        // applyColorFilter.
        if (this@Painter.colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this@Painter.colorFilter = colorFilter
        }
        if (this@Painter.layoutDirection != layoutDirection) {
            this@Painter.layoutDirection = layoutDirection
        }
        // Only the right and bottom edges are inset, which keeps the content at the top-left. For
        // example, a 200x100 scope with a 150x60 size gives right 50 and bottom 40. A size larger
        // than the scope gives negative insets.
        val right = this.size.width - size.width
        val bottom = this.size.height - size.height

        // Shrink the drawing area to the requested size
        inset(left = 0.0f, top = 0.0f, right = right, bottom = bottom) {
            // Nothing is drawn at zero alpha or when the requested width or height is not
            // positive.
            if (alpha > 0.0f && size.width > 0f && size.height > 0f) {
                onDraw()
            }
        }
    }
}
