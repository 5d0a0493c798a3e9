/*
 * Calls UiComponents.listItem again with an icon, three strings, a Color, a flag, a
 * ComposableLambda content slot and a Function0, all captured at construction. Each call builds
 * the flags from index with bit 0 set, so 2 becomes 3, and count goes through untouched.
 */
package app.screens;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FourFieldCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        // callback is stored as a ComposableLambda but handed to listItem as a Function2, a shape
        // that ComposableLambda also provides.
        UiComponents.listItem(this.source, this.text, this.text2, this.text3, this.option, this.flag, (kotlin.jvm.functions.Function2) this.callback, this.holder, (Composer)composer, $changed, this.count);
        return Unit.INSTANCE;
    }
    public final String text;
    public final Function0 holder;
    public final String text2;
    public final ImageVector source;
    public final Color option;
    public final ComposableLambda callback;
    public final String text3;
    public final int index;
    public final boolean flag;
    public final int count;

    /**
     * The parameter names differ from the field names: iconPainter is stored in source.
     */
    public FourFieldCallback(ImageVector iconPainter, String text, String text2, String text3, Color option, boolean flag, ComposableLambda callback, Function0 holder, int index, int count) {
        super();
        this.source = iconPainter;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.option = option;
        this.flag = flag;
        this.callback = callback;
        this.holder = holder;
        this.index = index;
        this.count = count;
    }
}
