/*
 * Calls UiComponents.sectionCard again with two captured strings, a Modifier and a Function2
 * content callback. The changed flags are rebuilt from index with bit 0 set, so 12 becomes 13, and
 * count is passed on untouched. The changed value handed to invoke is unboxed and otherwise
 * ignored.
 */
package app.screens;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringDispatchCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        UiComponents.sectionCard(this.first, this.second, this.holder, this.callback, (Composer)composer, $changed, this.count);
        return Unit.INSTANCE;
    }
    public final String first;
    public final Function2 callback;
    public final String second;
    public final Modifier holder;
    public final int index;
    public final int count;

    public StringDispatchCallback(String first, String second, Modifier holder, Function2 callback, int index, int count) {
        this.first = first;
        this.second = second;
        this.holder = holder;
        this.callback = callback;
        this.index = index;
        this.count = count;
    }
}
