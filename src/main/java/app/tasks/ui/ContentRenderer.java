/*
 * Composable lambda for a list row that draws an icon tinted with the theme's accent colour only
 * when index equals selectedIndex, and draws nothing otherwise.
 */
package app.tasks.ui;

import adapters.Material3;
import androidx.compose.runtime.Composer;
import adapters.PlaceholderIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.screens.AppTheme;

public final class ContentRenderer implements Function2 {

    public final int index;
    public final int selectedIndex;

    public ContentRenderer(int index, int selectedIndex) {
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the low two bits equal 2 and composer.getSkipping() is true, drawing is skipped and
        // composer.skipToGroupEnd() runs instead.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // With index 2 and selectedIndex 2 the icon is drawn; with 1 and 2 nothing is emitted,
            // but the call still returns normally.
            if (this.index == this.selectedIndex) {
                Material3.Icon(PlaceholderIcons.O2_a_2_m(), null, null, AppTheme.colors(composer).getAccent(), composer, 48, 4);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
