/*
 * Restart body that re-invokes HomeScreenKt.DayBadge for variant 0, or HelpScreens.SoundPicker for
 * any other variant, with the captured boolean and the composer given to invoke.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.settings.HelpScreens;

public final class ToggleSwitchLambda implements Function2 {
    public final int variant;
    public final boolean flag;

    /**
     * The first int parameter is not stored; only the second one becomes variant.
     */
    public ToggleSwitchLambda(int i, int i2, boolean z) {
        this.variant = i2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                HomeScreenKt.DayBadge(this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // SoundPicker gets flags 7, while DayBadge gets 1. Both take the boolean first, then
                // the composer, then the flags.
                HelpScreens.INSTANCE.SoundPicker(this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
