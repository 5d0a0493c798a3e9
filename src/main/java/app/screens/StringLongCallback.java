/*
 * Calls UiComponents.statusText again from a captured string, flag, two ints and a long time. No
 * mask field is kept, so every call uses the same constant flags.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLongCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        // A fixed 1 goes to updateChangedFlags. first and second are plain data for statusText, not flags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UiComponents.statusText(this.text, this.flag, this.first, this.second, this.time, (Composer)composer, $changed);
        return Unit.INSTANCE;
    }
    public final long time;
    public final String text;
    public final int second;
    public final int first;
    public final boolean flag;

    /**
     * The argument order matches statusText's parameter order, from text through time.
     */
    public StringLongCallback(String text, boolean flag, int first, int second, long time, int changed) {
        this.text = text;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.time = time;
    }
}
