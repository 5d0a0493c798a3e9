package app.settings;

import android.content.SharedPreferences;
import app.model.Settings;
import app.screens.HomeNavigator;
import app.screens.TemplatePreview;
import core.UnitValue;
import w3.Action;
import state.StateHolder;

/**
 * Action that applies one captured int. Mode 0 opens a TemplatePreview for it. Modes 1 to 7 and
 * the default each store it under a single Settings key.
 */
public final class PrefWriterLambda implements Action {
    public final int mode;
    public final int value;

    /**
     * The constructor takes (value, mode), the reverse of the field order.
     */
    public PrefWriterLambda(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        int value = this.value;
        switch (mode) {
            case 0: {
                StateHolder stateHolder = HomeNavigator.daysFilter;
                HomeNavigator.addItem(new TemplatePreview(value));
                break;
            }
            case 1: {
                SharedPreferences prefs = Settings.prefs;
                Settings.putInt2("autoReminder", value);
                break;
            }
            case 2: {
                SharedPreferences prefs = Settings.prefs;
                Settings.putInt2("allDayHour", value);
                break;
            }
            case 3: {
                SharedPreferences prefs = Settings.prefs;
                Settings.putInt2("defaultSnooze", value);
                break;
            }
            case 4: {
                SharedPreferences prefs = Settings.prefs;
                Settings.putInt2("nextWeekDay", value);
                break;
            }
            case 5: {
                SharedPreferences prefs = Settings.prefs;
                Settings.putInt2("weekendDay", value);
                break;
            }
            case 6: {
                SharedPreferences prefs = Settings.prefs;
                // LockSettingsScreen uses mode 6. The seconds written here are the ones it reads
                // back from "lockAfterSeconds".
                Settings.putInt2("lockAfterSeconds", value);
                break;
            }
            case 7: {
                SharedPreferences prefs = Settings.prefs;
                Settings.putInt2("defaultBeforeMinutes", value);
                break;
            }
            // Any mode outside 0 to 7, including negative ones, lands here and writes
            // "filterPriority".
            default: {
                SharedPreferences prefs = Settings.prefs;
                Settings.putInt2("filterPriority", value);
            }
        }

        return unit;
    }
}
