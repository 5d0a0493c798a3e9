/*
 * Draws a region of an ImageBitmap that starts at its top-left corner, because srcOffset is fixed
 * at zero, and has the size srcSize, scaled to fill the current draw area. Painter.draw calls
 * applyAlpha and applyColorFilter only when those values change, and they store the values in
 * fields that onDraw then reads. Equality and hashing use the image, offset, source size and
 * filter quality, but not alpha or the color filter.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * A [Painter] that draws a [ImageBitmap].
 *
 * @param image The [ImageBitmap] intended to be drawn.
 * @param srcSize Size in pixels of the part of the bitmap to draw.
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcSize: IntSize
) : Painter() {

    private val srcOffset: IntOffset = IntOffset.Zero
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = FilterQuality.Low

    private val sourceSize = srcSize

    init {
        // This throws IllegalArgumentException when the region has a negative size or is larger
        // than the bitmap. For example, a 200x100 srcSize on a 150x150 image fails because 200 >
        // 150.
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )
    }

    /**
     * The intrinsic size is the source region, not the whole bitmap. A 64x32 srcSize on a 128x128
     * image reports Size(64f, 32f).
     */
    override val intrinsicSize: Size get() = sourceSize.toSize()

    override fun DrawScope.onDraw() {
        // The destination rounds the float draw size to whole pixels, so a 99.5 x 40.4 area
        // becomes 100 x 40.
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(Math.round(size.width), Math.round(size.height)),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun applyAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * This hashes the same four fields that equals compares, so painters that are equal have the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        // Any FilterQuality value other than the four listed prints as "Unknown".
        val quality = when (filterQuality) {
            FilterQuality.None -> "None"
            FilterQuality.Low -> "Low"
            FilterQuality.Medium -> "Medium"
            FilterQuality.High -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, filterQuality=$quality)"
    }
}
