/*
 * One callback class serves four composables, picked by kind. Kind 0 calls TaskScreens.SectionCard
 * again, kind 1 TaskScreens.PageHeader, kind 2 AppScreens.goalCard, and any other value
 * CalendarComponents.OverdueActions. The generic first, second and third fields carry each
 * target's own argument types. Whoever uses the general constructor must therefore pair kind with
 * matching values, or the casts in invoke throw ClassCastException.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.ArrayList;
import app.calendar.CalendarComponents;
import app.pin.TaskScreens;
import app.settings.AppScreens;

public final class MultiModeCallback implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            case 0:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                TaskScreens.SectionCard((String)this.first, ((ComposableLambda)(ComposableLambda)this.second), (Function3)this.third, (Composer)composer, $changed, this.count);
                return Unit.INSTANCE;

            case 1:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                TaskScreens.PageHeader((String)this.first, (Function0)this.second, (Function3)this.third, (Composer)composer, $changed2, this.count);
                return Unit.INSTANCE;

            case 2:
                // goalCard takes index and count as data arguments, so the flags come from a fixed
                // 7 instead.
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(7);
                AppScreens.goalCard((String)this.first, this.index, this.count, (String)this.second, (String)this.third, (Composer)composer, $changed3);
                return Unit.INSTANCE;

            default:
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                CalendarComponents.OverdueActions((Boolean)this.first, (Function0)this.second, (ArrayList)this.third, (Composer)composer, $changed4, this.count);
                return Unit.INSTANCE;
        }
    }
    public final int count;
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * This constructor fixes kind 2 together with the three strings that goalCard needs.
     */
    public MultiModeCallback(String first, int index, int count, String second, String third, int changed) {
        this.kind = 2;
        this.first = first;
        this.index = index;
        this.count = count;
        this.second = second;
        this.third = third;
    }

    /**
     * This is the general constructor. Kind 0 needs a String, a ComposableLambda and a Function3;
     * kind 1 a String, a Function0 and a Function3; any other kind except 2 a Boolean, a Function0
     * and an ArrayList.
     */
    public MultiModeCallback(Object first, kotlin.Function second, Object third, int index, int count, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
        this.count = count;
    }
}
