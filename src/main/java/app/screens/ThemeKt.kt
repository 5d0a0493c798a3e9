/*
 * Builds the app's colors from the stored "appearance" and "theme" settings and feeds them to
 * composition. AppTheme reads Settings on every change, decides dark or light, and builds a
 * ThemeColors through buildColorScheme. It maps those colors onto a Material color scheme and
 * provides the same object through LocalColors. Composables read the colors with currentColors,
 * and code that holds a Composer uses AppTheme.colors. The remaining functions map ids or keys to
 * accent and gradient colors and fall back to defaults when an id is not known.
 */
@file:JvmName("ThemeKt")

package app.screens

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import app.model.ColorOptions
import app.model.Settings

/**
 * The order matters because findTheme returns the first entry, "laranja", for any id that is not
 * listed.
 */
val themes = listOf(
    ThemeDef("laranja", "H6 Laranja", ColorPalette.Orange, ColorPalette.Ocean),
    ThemeDef("azul", "Oceano", ColorPalette.Ocean, ColorPalette.Orange),
    ThemeDef("tangerina", "Tangerina", ColorPalette.Tangerine, ColorPalette.Ocean),
    ThemeDef("meiaNoite", "Meia-noite", ColorPalette.Midnight, ColorPalette.Orange),
)

/**
 * This default only applies when no AppTheme is above the caller. As a static local, a new value
 * recomposes the whole provided subtree.
 */
val LocalColors = staticCompositionLocalOf { buildColorScheme("laranja", true) }

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val recompose = Settings.changes.collectAsState()
    val configuration = LocalConfiguration.current
    // Masks uiMode down to the night bits so that other mode flags don't affect the comparison.
    val systemIsDark =
        (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // Reading the counter makes the theme recompose whenever a setting changes.
    recompose.value
    val appearance = Settings.getString("appearance", "escuro")
    // An unset or unrecognized value falls to dark, the same as the default "escuro".
    val dark = when (appearance) {
        "claro" -> false
        "automatico" -> systemIsDark
        else -> true
    }

    val themeId = Settings.getString("theme", "laranja")
    val c = buildColorScheme(themeId, dark)

    // Both branches map the same fields; only the base defaults for roles left unset differ
    // between dark and light.
    val scheme = if (dark) {
        darkColorScheme(
            primary = c.accent,
            onPrimary = Color.White,
            secondary = c.accent2,
            background = c.background,
            onBackground = c.text,
            surface = c.surface,
            onSurface = c.text,
            surfaceVariant = c.surface2,
            onSurfaceVariant = c.secondary,
            error = ColorPalette.Red,
            outline = c.separator,
            surfaceContainer = c.surface,
            surfaceContainerHigh = c.surface2,
            surfaceContainerHighest = c.surface2,
            surfaceContainerLow = c.surface,
        )
    } else {
        lightColorScheme(
            primary = c.accent,
            onPrimary = Color.White,
            secondary = c.accent2,
            background = c.background,
            onBackground = c.text,
            surface = c.surface,
            onSurface = c.text,
            surfaceVariant = c.surface2,
            onSurfaceVariant = c.secondary,
            error = ColorPalette.Red,
            outline = c.separator,
            surfaceContainer = c.surface,
            surfaceContainerHigh = c.surface2,
            surfaceContainerHighest = c.surface2,
            surfaceContainerLow = c.surface,
        )
    }

    // Providing `c` as well as the Material scheme lets screens read fields the Material scheme
    // lacks, such as `separator` and `accent2`.
    CompositionLocalProvider(LocalColors provides c) {
        MaterialTheme(colorScheme = scheme, content = content)
    }
}

@Composable
fun currentColors(): ThemeColors = LocalColors.current

/**
 * The theme for compiled-form callers, which pass the composer themselves (as MaterialTheme is both a
 * composable and an object).
 */
object AppTheme {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): ThemeColors = composer.consume(LocalColors)
}

/**
 * Only the accent pair depends on the theme id; the neutral background, surface, text and
 * separator colors are fixed for each mode.
 */
fun buildColorScheme(themeId: String, dark: Boolean): ThemeColors {
    val def = findTheme(themeId)
    if (dark) {
        return ThemeColors(
            dark = true,
            background = Color(0xFF0B1120),
            surface = Color(0xFF151C2C),
            surface2 = Color(0xFF1D2638),
            separator = Color(0xFF263049),
            text = Color(0xFFF2F5FB),
            secondary = Color(0xFF8E9AB3),
            accent = def.accent,
            accent2 = def.second,
        )
    } else {
        return ThemeColors(
            dark = false,
            background = Color(0xFFF4F6FB),
            surface = Color(0xFFFFFFFF),
            surface2 = Color(0xFFEBEFF7),
            separator = Color(0xFFDDE3EE),
            text = Color(0xFF0E1526),
            secondary = Color(0xFF66728C),
            accent = def.accent,
            accent2 = def.second,
        )
    }
}

/**
 * Codes 1 to 3 choose fixed palette colors; 0, negative or any other value keeps the supplied
 * default.
 */
@JvmName("resolveAccent")
fun resolveAccent(accent: Int, defaultAccent: Color): Color =
    when (accent) {
        1 -> ColorPalette.Red
        2 -> ColorPalette.Orange
        3 -> ColorPalette.Midnight
        else -> defaultAccent
    }

@JvmName("themeColorFor")
fun themeColorFor(id: String): Color {
    // Entries are matched by their first value. The color is the second item of each entry's
    // second pair, and a missing id yields the fixed fallback color.
    val match = ColorOptions.colors.find { it.first == id }
    return Color(match?.second?.second ?: 0xFFF28C38)
}

fun findTheme(id: String): ThemeDef =
    themes.find { it.id == id } ?: themes[0]

/**
 * Any key that is not listed, including an empty one, gets the default pair.
 */
fun gradientFor(key: String): List<Color> {
    val (c1, c2) = when (key) {
        "purple" -> 0xFFA78BFA to 0xFF7C3AED
        "red" -> 0xFFFF8A80 to 0xFFFF5A4E
        "blue" -> 0xFF5B8CFF to 0xFF2F6BFF
        "pink" -> 0xFFF9A8D4 to 0xFFEC4899
        "teal" -> 0xFF5EEAD4 to 0xFF0D9488
        "green" -> 0xFF34D399 to 0xFF22C55E
        else -> 0xFFF28C38 to 0xFFFF6B2C
    }
    // The two colors are returned in a fixed order, first then second, for use as gradient stops.
    return listOf(Color(c1), Color(c2))
}
