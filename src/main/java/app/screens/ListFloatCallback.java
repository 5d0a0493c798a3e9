/*
 * Calls UiComponents.legend again with the captured items list, size and index. Here count, not
 * index, supplies the changed mask: count | 1 turns 2 into 3, while index reaches legend as data.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListFloatCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
        UiComponents.legend(this.items, this.size, this.index, (Composer)composer, $changed);
        return Unit.INSTANCE;
    }
    public final float size;
    public final int count;
    public final int index;
    public final java.util.List items;

    public ListFloatCallback(List items, float size, int index, int count) {
        this.items = items;
        this.size = size;
        this.index = index;
        this.count = count;
    }
}
