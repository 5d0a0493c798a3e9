/*
 * Draws the month name inside an animated transition, as 17 sp semibold text in the theme's text
 * color.
 */
package app.calendar

import adapters.Material3
import adapters.UiUnits
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.screens.AppTheme

internal object MonthTitleContent : Function4<AnimatedContentScope, String, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, month: String, composer: Composer, changed: Int) {
        // The month's change flags are shifted down three bits, masked with 0xe and joined with
        // fixed flags, so that Text receives them in its first parameter's slot.
        Material3.Text(
            month, null, AppTheme.colors(composer).text.value.toLong(), UiUnits.sp(17), FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, composer, changed shr 3 and 0xe or 0x30c00, 0, 131026,
        )
    }
}
