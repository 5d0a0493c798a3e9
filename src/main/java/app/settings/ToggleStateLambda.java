/*
 * Click action that writes to a single MutableState chosen at construction, according to a stored
 * mode. Most modes set a fixed value: null, true, false or the string "sort". Mode 26 flips a
 * Boolean, and modes 27 and 28 step an integer interval down or up within 1 to 99. Mode 18 defers
 * to CalendarComponents.updateState with false. Mode 21 also flips a setting, and mode 23 also
 * navigates. Every branch returns Unit.
 */
package app.settings;

import app.calendar.CalendarComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.Settings;
import app.screens.HomeNavigator;
import app.tasks.ui.ScheduleScreensKt;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class ToggleStateLambda implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ MutableState state;

    /**
     * The state's value type must suit the mode: Boolean for the toggles, an interval readable by
     * ScheduleScreensKt.intervalValue for 27 and 28, and a nullable or String-holding value for
     * the others.
     */
    public /* synthetic */ ToggleStateLambda(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                mutableState.setValue(null);
                return unitValue;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 3:
                mutableState.setValue(null);
                return unitValue;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 9: {
                Object settingsTitles = SettingsScreens.settingsTitles;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            }
            case 10:
                mutableState.setValue(null);
                return unitValue;
            case 11:
                mutableState.setValue(null);
                return unitValue;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 13:
                mutableState.setValue(null);
                return unitValue;
            case 14:
                mutableState.setValue(null);
                return unitValue;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 16:
                mutableState.setValue(null);
                return unitValue;
            case 17:
                mutableState.setValue(null);
                return unitValue;
            case 18:
                CalendarComponents.updateState(mutableState, false);
                return unitValue;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 21: {
                // Reads the current showCompleted setting and writes back its negation, then sets
                // the state to false.
                boolean isShowCompleted = Settings.INSTANCE.getShowCompleted();
                Settings.INSTANCE.putBoolean("showCompleted", !isShowCompleted);
                List sortOptions = CalendarComponents.sortOptions;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            }
            case 22: {
                List sortOptions = CalendarComponents.sortOptions;
                // This is the only mode that stores a String, so the state used with mode 22 must
                // accept one.
                mutableState.setValue("sort");
                return unitValue;
            }
            case 23: {
                List sortOptions = CalendarComponents.sortOptions;
                // The state is set to false before HomeNavigator.goToMain is called.
                mutableState.setValue(Boolean.FALSE);
                HomeNavigator.goToMain();
                return unitValue;
            }
            case 24:
                mutableState.setValue(null);
                return unitValue;
            case 25:
                mutableState.setValue(null);
                return unitValue;
            case 26:
                // Throws NullPointerException if the state holds null, and ClassCastException if
                // it holds something other than a Boolean.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unitValue;
            case 27:
                // Decrements only while the interval is above 1, so 1 is the floor: 2 becomes 1,
                // and 1 stays 1. intervalValue is read twice, once for the check and once for the
                // new value.
                if (ScheduleScreensKt.intervalValue(mutableState) > 1) {
                    mutableState.setValue(Integer.valueOf(ScheduleScreensKt.intervalValue(mutableState) - 1));
                }
                return unitValue;
            case 28:
                // Increments only below 99, so 99 is the cap: 98 becomes 99, and 99 stays.
                if (ScheduleScreensKt.intervalValue(mutableState) < 99) {
                    mutableState.setValue(Integer.valueOf(ScheduleScreensKt.intervalValue(mutableState) + 1));
                }
                return unitValue;
            // Any mode above 28 sets the state to true.
            default: {
                int initialValue = ScheduleScreensKt.INITIAL_VALUE;
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            }
        }
    }
}
