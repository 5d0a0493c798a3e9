package app.screens

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colors (the Kotlin form of ColorPalette.java, whose fields colorA…colorN held
 * them as packed longs). Idiomatic callers read a Color; Java callers call the getter
 * (ColorPalette.getOrange() …), which returns the packed long.
 */
object ColorPalette {
    @JvmStatic @get:JvmName("getOrange") val Orange = Color(0xFFF28C38)          // colorA
    @JvmStatic @get:JvmName("getOrangeDeep") val OrangeDeep = Color(0xFFFF6B2C)  // colorB
    @JvmStatic @get:JvmName("getOcean") val Ocean = Color(0xFF2F6BFF)            // colorC
    @JvmStatic @get:JvmName("getBlue") val Blue = Color(0xFF5B8CFF)              // colorD
    @JvmStatic @get:JvmName("getMidnight") val Midnight = Color(0xFF0A1F66)      // colorE
    @JvmStatic @get:JvmName("getRed") val Red = Color(0xFFFF5A4E)                // colorF
    @JvmStatic @get:JvmName("getGreen") val Green = Color(0xFF22C55E)            // colorG
    @JvmStatic @get:JvmName("getYellow") val Yellow = Color(0xFFFFC145)          // colorH
    @JvmStatic @get:JvmName("getViolet") val Violet = Color(0xFF8B5CF6)          // colorJ
    @JvmStatic @get:JvmName("getLavender") val Lavender = Color(0xFFA78BFA)      // colorK
    @JvmStatic @get:JvmName("getTangerine") val Tangerine = Color(0xFFFF7A1A)    // colorN
}
