/*
 * Draws one of two small pieces of a settings row from a Pair. Kind 0 shows the pair's first value
 * as text, and any other kind draws a 16-unit circular colour swatch from the second value. Both
 * branches first honour the Compose skip check and return Unit either way.
 */
package app.settings;

import adapters.Material3;
import adapters.Modifiers;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Pair;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent implements Function2 {

    /**
     * 0 draws the text label; every other value draws the swatch.
     */
    public final int kind;
    /**
     * For kind 0 the first element must be a String. The swatch branch reads only the second
     * element.
     */
    public final Pair content;

    public SettingsRowContent(Pair labelAction, int i2) {
        this.kind = i2;
        this.content = labelAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) object;
                // With no changed inputs and a skipping composer, the previous output is kept and
                // nothing is drawn anew.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Only the text is supplied; every other argument is a null or zero placeholder.
                Material3.Text((String) this.content.getFirst(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            default:
                // The modifier order is size, then circle clip, then background, so the colour
                // fills only the round shape. Putting the background before the clip would paint a
                // square.
                Composer composer2 = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // value must be a Number. Its long value becomes the background colour applied to the
                // spacer.
                SpacerKt.Spacer(Modifiers.background(ClipKt.clip(Modifiers.size(Modifier.Companion, 16), RoundedCornerShapeKt.getCircleShape()), ColorKt.Color(((Number) this.content.getSecond()).longValue()), RectangleShapeKt.getRectangleShape()), composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
