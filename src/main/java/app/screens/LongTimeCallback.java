/*
 * Calls UiComponents.badgeCount again with index and time when invoked with a Composer. Both
 * switch branches make the same call, so the result does not depend on kind. The changed mask
 * comes from first with bit 0 set, so 6 becomes 7, and second is passed as the last argument.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongTimeCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0 -> {
                Composer $composer = (Composer)composer;
                ((Integer)changed).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.first | 1);
                UiComponents.badgeCount(this.index, this.time, (Composer)composer, $changed, this.second);
                return Unit.INSTANCE;
            }
            default -> {
                Composer $composer2 = (Composer)composer;
                ((Integer)changed).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.first | 1);
                UiComponents.badgeCount(this.index, this.time, (Composer)composer, $changed2, this.second);
                return Unit.INSTANCE;
            }
        }
    }
    public final int index;
    public final int first;
    public final int second;
    public final long time;
    public final int kind;

    /**
     * Parameters arrive as index, time, first, second, kind. first feeds the flags and second is
     * the trailing argument.
     */
    public LongTimeCallback(int index, long time, int first, int second, int kind) {
        this.kind = kind;
        this.index = index;
        this.time = time;
        this.first = first;
        this.second = second;
    }
}
