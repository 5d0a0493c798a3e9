/*
 * Zero-argument action whose captured type picks one of twenty numbered effects or a default. The
 * effects push items onto HomeNavigator, open the browse-folder view, clear the search query or
 * write values into Settings. Several types share one body: 0 and 12; 2, 3 and 6; 4 and 7; 9 and
 * 10; 5 and 11.
 */
package app.settings;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.Settings;
import app.screens.IconOption;
import app.screens.HomeNavigator;
import app.screens.ConstantTag;
import app.screens.ResetFilter;
import app.screens.ViewOptions;

public final class PreferenceResetAction implements Function0 {
    public final int $t;

    public PreferenceResetAction(int type) {
        this.$t = type;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$t) {
            case 0: {
                HomeNavigator.addItem(ConstantTag.sixth);
                break;
            }
            case 1:
                Settings.INSTANCE.putString("alarmStyle", "notification");
                break;
            case 2: {
                HomeNavigator.addItem(new ResetFilter(null));
                break;
            }
            case 3: {
                HomeNavigator.addItem(new ResetFilter(null));
                break;
            }
            case 4: {
                HomeNavigator.showBrowseFolder(IconOption.DEFAULT);
                break;
            }
            case 5:
                // Reads the current flag and writes its opposite, so two calls in a row restore
                // the original value; type 11 does the same.
                Settings.INSTANCE.putBoolean("showCompleted", !Settings.INSTANCE.getShowCompleted());
                break;
            case 6: {
                HomeNavigator.addItem(new ResetFilter(null));
                break;
            }
            case 7: {
                HomeNavigator.showBrowseFolder(IconOption.DEFAULT);
                break;
            }
            case 8: {
                HomeNavigator.addItem(new ViewOptions(false));
                break;
            }
            case 9: {
                HomeNavigator.setSearchQuery(null);
                break;
            }
            case 10: {
                HomeNavigator.setSearchQuery(null);
                break;
            }
            case 11:
                Settings.INSTANCE.putBoolean("showCompleted", !Settings.INSTANCE.getShowCompleted());
                break;
            case 12: {
                HomeNavigator.addItem(ConstantTag.sixth);
                break;
            }
            // Type 13 returns the Integer 54 instead of Unit, so a caller that uses the result
            // sees a different value for this type only.
            case 13:
                return 54;
            case 14:
                // Toggles in the same way as showCompleted: false becomes true and back.
                Settings.INSTANCE.putBoolean("calendarExpanded", !Settings.INSTANCE.getCalendarExpanded());
                break;
            case 15:
                Settings.INSTANCE.putBoolean("upcomingCalendarLayout", false);
                break;
            case 16:
                Settings.INSTANCE.putBoolean("upcomingCalendarLayout", true);
                break;
            case 17:
                // Type 17 writes priority 0 and an empty label together; type 18 writes only the
                // priority and type 19 only the label.
                Settings.INSTANCE.putInt("filterPriority", 0);
                Settings.INSTANCE.putString("filterLabel", "");
                break;
            case 18:
                Settings.INSTANCE.putInt("filterPriority", 0);
                break;
            case 19: {
                SharedPreferences prefs = Settings.INSTANCE.getSp();
                Settings.INSTANCE.putString("filterLabel", "");
                break;
            }
            default: {
                // Any type outside 0 to 19, negative values included, ends here and resets the
                // navigator items.
                HomeNavigator.resetItems();
                break;
            }
        }
        return unit;
    }
}
