/*
 * A no-argument callback that acts on one captured integer according to mode. Mode 0 passes a new
 * TemplatePreview built from the value to HomeNavigator.addItem. Every other mode writes the value
 * to an integer key in Settings, and the key depends on the mode. LockSettingsScreen builds these
 * with mode 6, so picking a lock delay stores its seconds.
 */
package app.settings;

import android.content.SharedPreferences;
import app.model.Settings;
import app.screens.HomeNavigator;
import app.screens.TemplatePreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrefWriterLambda implements Function0 {
    public final int mode;
    public final int value;

    /**
     * The arguments come as value then mode, the reverse of the field order. For example, new
     * PrefWriterLambda(300, 6) stores 300 under lockAfterSeconds.
     */
    public PrefWriterLambda(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        // Mapping: 1 is autoReminder, 2 allDayHour, 3 defaultSnooze, 4 nextWeekDay, 5 weekendDay,
        // 6 lockAfterSeconds and 7 defaultBeforeMinutes. Any other mode, including negatives and 8
        // and above, writes filterPriority.
        switch (mode) {
            case 0: {
                HomeNavigator.addItem(new TemplatePreview(value));
                break;
            }
            case 1: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putInt("autoReminder", value);
                break;
            }
            case 2: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putInt("allDayHour", value);
                break;
            }
            case 3: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putInt("defaultSnooze", value);
                break;
            }
            case 4: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putInt("nextWeekDay", value);
                break;
            }
            case 5: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putInt("weekendDay", value);
                break;
            }
            case 6: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putInt("lockAfterSeconds", value);
                break;
            }
            case 7: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putInt("defaultBeforeMinutes", value);
                break;
            }
            default: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putInt("filterPriority", value);
            }
        }

        return unit;
    }
}
