/*
 * Function2 that renders UiComponents.labelContent from seven captured values: two strings, a
 * size, a Modifier, a Color and two int masks.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LabelContent implements Function2 {
    public final Color tint;
    public final int flags;
    public final int extra;
    public final Modifier icon;
    public final float size;
    public final String text;
    public final String sub;

    /**
     * The sixth argument is stored as extra and feeds the changed value; the seventh is stored as
     * flags and passed last, after the changed value.
     */
    public LabelContent(String str, String str2, float size, Modifier modifier, Color color, int i, int i2) {
        this.text = str;
        this.sub = str2;
        this.size = size;
        this.icon = modifier;
        this.tint = color;
        this.extra = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into extra before updateChangedFlags; extra 0 becomes updateChangedFlags(1), and
        // extra 6 becomes updateChangedFlags(7).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.extra | 1);
        Color color = this.tint;
        int i = this.flags;
        UiComponents.labelContent(this.text, this.sub, this.size, this.icon, color, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
