package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls UiComponents.toggleSwitch again with the stored kind, flag, scale and callback whenever it
 * is invoked with a Composer. The changed flags come from index with the lowest bit forced on, so
 * 4 becomes 5, and count is passed on unchanged.
 */
public final class FloatDispatchCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        UiComponents.toggleSwitch(this.kind, this.flag, this.scale, (Function0)(Function0)this.callback, (Composer)composer, $changed, this.count);
        return Unit.INSTANCE;
    }
    public final int kind;
    public final float scale;
    public final boolean flag;
    public final int index;
    public final Function0 callback;
    public final int count;

    public FloatDispatchCallback(int kind, boolean flag, float scale, Function0 callback, int index, int count) {
        this.kind = kind;
        this.flag = flag;
        this.scale = scale;
        this.callback = callback;
        this.index = index;
        this.count = count;
    }
}
