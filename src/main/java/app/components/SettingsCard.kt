package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.pin.AppHelpers

/**
 * A settings card around [content], for composable callers: the same card as AppHelpers.LayoutFrame
 * (full width inside the page margins, rounded, in the theme's surface colour, children stacked).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsCard(content: @Composable () -> Unit) {
    AppHelpers.LayoutFrame(content as (Composer, Int) -> Any?, currentComposer, 0)
}
