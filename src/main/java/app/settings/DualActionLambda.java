package app.settings;

import core.UnitValue;
import w3.Action;
import w3.Action1;
import w3.BinaryFunction;
import runtime.ComposeRuntime;
import runtime.Composer;

/**
 * Restart lambda for two screens that take the same callback pair. Mode 0 draws settingsScreen,
 * and any other mode draws NotificationSettings.
 */
public final class DualActionLambda implements BinaryFunction {
    public final int mode;
    public final Action1 onSelect;
    public final Action onDismiss;

    public DualActionLambda(Action1 action1, Action action,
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
        UnitValue value;
        switch (i) {
            case 0: {
                SettingsScreens.settingsScreen(this.onSelect, this.onDismiss, composer,
                        ComposeRuntime.updateChangedFlags(7));
                value = UnitValue.INSTANCE;
                break;
            }
            default: {
                HelpScreens.NotificationSettings(this.onSelect, this.onDismiss, composer,
                        ComposeRuntime.updateChangedFlags(7));
                value = UnitValue.INSTANCE;
            }
        }
        return value;
    }
}
