/*
 * Dispatches on a stored mode to one of twenty-three targets when called with two arguments. Modes
 * 0 to 14, 17 to 21 and the default render a composable, taking the Composer from the first
 * argument with flags computed from 1. Modes 15 and 16 instead read both arguments as numbers,
 * hours then minutes, and store their total in minutes in Settings. The argument types therefore
 * depend on the mode. A Composer passed to mode 15, or a number passed to a rendering mode, fails
 * on the cast with a ClassCastException. Every branch returns Unit.
 */
package app.settings;

import app.calendar.CalendarComponents;
import app.calendar.DateSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.model.Settings;
import app.pin.AppHelpers;
import app.pin.PinScreens;
import app.pin.TaskUi2;
import app.pin.WidgetShortcutUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SettingActionLambda implements Function2 {
    public final /* synthetic */ int mode;

    /**
     * Both constructors only store mode; the two-int form ignores its first argument.
     */
    public /* synthetic */ SettingActionLambda(int mode) {
        this.mode = mode;
    }

    public /* synthetic */ SettingActionLambda(int unused, int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // Most targets take the flags first and the Composer second, but modes 3 and 20
                // and the default take the Composer first, so keep each call matched to its
                // target's parameter order.
                SettingsSections.SectionHeader(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 1:
                SettingsSections.SectionBody(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 2:
                SettingsSections.SectionFooter(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 3:
                WidgetShortcutUtils.WidgetContent((Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitValue;
            case 4:
                HelpScreens.HelpHeader(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 5:
                HelpScreens.HelpIntro(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 6:
                HelpScreens.HelpOverview(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 7:
                HelpScreens.HelpDetails(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 8:
                HelpScreens.HelpTips(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 9:
                HelpScreens.HelpExamples(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 10:
                HelpScreens.HelpNotes(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 11:
                HelpScreens.HelpSummary(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 12:
                HelpScreens.HelpFooter(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 13:
                HelpScreens.HelpSteps(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 14:
                HelpScreens.HelpContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 15:
                // Hours come from the first argument and minutes from the second: 7 and 30 store
                // morningMinutes as 30 + 7 * 60 = 450. No range check is made, so negative values
                // or totals past a day are stored as given.
                int morningHours = ((Number) first).intValue();
                Settings.INSTANCE.putInt("morningMinutes", ((Number) second).intValue() + (morningHours * 60));
                return unitValue;
            case 16:
                // Same arithmetic for eveningMinutes: 21 and 15 give 15 + 21 * 60 = 1275.
                int eveningHours = ((Number) first).intValue();
                Settings.INSTANCE.putInt("eveningMinutes", ((Number) second).intValue() + (eveningHours * 60));
                return unitValue;
            case 17:
                TaskUi2.TaskContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 18:
                TaskUi2.TaskListContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 19:
                AppHelpers.AppContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            case 20:
                CalendarComponents.CalendarExpandButton((Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitValue;
            case 21:
                PinScreens.PinContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return unitValue;
            // Mode 22 and any unrecognised mode both show DateSelection.CalendarScreen.
            default:
                DateSelection.CalendarScreen((Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitValue;
        }
    }
}
