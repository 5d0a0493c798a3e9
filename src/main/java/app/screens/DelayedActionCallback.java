/*
 * Calls TaskScreens.LabeledIconButton again with the icon, text, time and click callback captured
 * at construction, each time it is invoked with a Composer. The changed Integer passed to invoke
 * is only unboxed, and the flags come from the stored index instead.
 */
package app.screens;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.pin.TaskScreens;

public final class DelayedActionCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        // index | 1 turns on the lowest bit before updateChangedFlags, so 8 becomes 9. count goes through
        // unchanged.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        TaskScreens.LabeledIconButton(this.source, this.text, this.time, this.callback, (Composer)composer, $changed, this.count);
        return Unit.INSTANCE;
    }
    public final Function0 callback;
    public final ImageVector source;
    public final int count;
    public final long time;
    public final int index;
    public final java.lang.String text;

    /**
     * The constructor order follows LabeledIconButton's own argument order, with index and count
     * last.
     */
    public DelayedActionCallback(ImageVector source, String text, long time, Function0 callback, int index, int count) {
        this.source = source;
        this.text = text;
        this.time = time;
        this.callback = callback;
        this.index = index;
        this.count = count;
    }
}
