/*
 * One callback class serves two composables, with kind set by the constructor. Kind 0 calls
 * TaskScreens.MonthCalendar again with time, a boxed Long and three Function1 callbacks. Kind 1
 * calls ScheduleScreensKt.InfoRow again with two strings, an icon, time and a Function0. The
 * untyped first, second and third fields hold different types per kind, so the casts in invoke
 * depend on the constructor having stored the matching ones.
 */
package app.screens;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.pin.TaskScreens;
import app.tasks.ui.ScheduleScreensKt;

public final class LongDateCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            case 0:
                // Both branches build the flags the same way: index | 1, so 16 becomes 17.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                TaskScreens.MonthCalendar(this.time, (Long)this.first, (Function1)this.second, (Function1)this.third, (Function1)(Function1)this.callback, (Composer)composer, $changed);
                return Unit.INSTANCE;

            default:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ScheduleScreensKt.InfoRow((String)this.first, (ImageVector)this.second, this.time, (String)this.third, (Function0)(Function0)this.callback, (Composer)composer, $changed2);
                return Unit.INSTANCE;
        }
    }
    public final long time;
    public final int index;
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;
    public final kotlin.Function callback;

    /**
     * Sets kind 0 and takes first as a Long and second, third and callback as Function1, the types
     * that MonthCalendar's branch casts back to.
     */
    public LongDateCallback(long time, Long first, Function1 second, Function1 third, Function1 callback, int index) {
        this.kind = 0;
        this.time = time;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }

    /**
     * Sets kind 1 with String first and third, an ImageVector second and a Function0 callback, as
     * InfoRow's branch expects.
     */
    public LongDateCallback(String first, ImageVector second, long time, String third, Function0 callback, int index) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.time = time;
        this.third = third;
        this.callback = callback;
        this.index = index;
    }
}
