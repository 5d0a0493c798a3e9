/*
 * A two-argument composable body that picks one of two screens by mode. Both screens receive the
 * same onSelect and onDismiss callbacks and the Composer passed in. The incoming changed-flags
 * integer is unboxed but not used; the fixed value 7 goes through updateChangedFlags instead.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DualActionLambda implements Function2 {
    public final int mode;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    public DualActionLambda(Function1 action1, Function0 action,
            int unused, int mode) {
        this.mode = mode;
        this.onSelect = action1;
        this.onDismiss = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit value;
        // Mode 0 renders SettingsScreens.settingsScreen. Any other value falls to
        // HelpScreens.NotificationSettings, not just 1.
        switch (i) {
            case 0: {
                SettingsScreens.settingsScreen(this.onSelect, this.onDismiss, composer,
                        RecomposeScopeImplKt.updateChangedFlags(7));
                value = Unit.INSTANCE;
                break;
            }
            default: {
                HelpScreens.NotificationSettings(this.onSelect, this.onDismiss, composer,
                        RecomposeScopeImplKt.updateChangedFlags(7));
                value = Unit.INSTANCE;
            }
        }
        return value;
    }
}
