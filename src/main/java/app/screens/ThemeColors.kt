package app.screens

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Immutable theme: a dark flag and eight colors (the Kotlin form of ThemeColors.java, which held
 * them as packed longs). Idiomatic callers read each color as a Color; Java callers call its getter
 * (getAccent() …), which returns the packed long.
 */
data class ThemeColors(
    @JvmField val dark: Boolean,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getSurface2") val surface2: Color,
    @get:JvmName("getSeparator") val separator: Color,
    @get:JvmName("getText") val text: Color,
    @get:JvmName("getSecondary") val secondary: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getAccent2") val accent2: Color,
) {
    // The gradient runs from accent to accent2, with accent2 drawn at 0.85 alpha.
    fun gradientBrush(): Brush = Brush.linearGradient(listOf(accent, accent2.copy(alpha = 0.85f)))

    // The printed label is "H6Colors", not the class name.
    override fun toString(): String =
        "H6Colors(dark=$dark, bg=$background, surface=$surface, surface2=$surface2, separator=$separator, " +
            "text=$text, secondary=$secondary, accent=$accent, accent2=$accent2)"
}
