package app.settings;

import android.content.SharedPreferences;

import app.model.Settings;
import app.screens.BrowseTarget;
import app.screens.HomeNavigator;
import app.screens.ConstantTag;
import app.screens.ResetFilter;
import app.screens.ViewOptions;

/**
 * $t picks one fixed action. Several values share the same behaviour: 0 and 12, 2, 3 and 6, 4 and
 * 7, 5 and 11, and 9 and 10.
 */
public final class PreferenceResetAction implements w3.a_2 {
    public final int $t;

    public PreferenceResetAction(int type) {
        this.$t = type;
    }

    @Override
    public final Object invoke() {
        j3.n_2 unit = j3.n_2.a;
        switch (this.$t) {
            case 0: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.navigate(ConstantTag.sixth);
                break;
            }
            case 1:
                Settings.putString2("alarmStyle", "notification");
                break;
            case 2: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.navigate(new ResetFilter(null));
                break;
            }
            case 3: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.navigate(new ResetFilter(null));
                break;
            }
            case 4: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.showBrowseFolder(BrowseTarget.DEFAULT);
                break;
            }
            case 5:
                // Reads the current value and writes its negation, so each call flips
                // showCompleted. Two quick calls restore the original value.
                Settings.putBoolean2("showCompleted", !Settings.isShowCompleted());
                break;
            case 6: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.navigate(new ResetFilter(null));
                break;
            }
            case 7: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.showBrowseFolder(BrowseTarget.DEFAULT);
                break;
            }
            case 8: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.navigate(new ViewOptions(false));
                break;
            }
            case 9: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.setSearchQuery(null);
                break;
            }
            case 10: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.setSearchQuery(null);
                break;
            }
            case 11:
                Settings.putBoolean2("showCompleted", !Settings.isShowCompleted());
                break;
            case 12: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.navigate(ConstantTag.sixth);
                break;
            }
            case 13:
                return 54;
            case 14:
                // Flips calendarExpanded the same way, by reading it and then writing the
                // opposite.
                Settings.putBoolean2("calendarExpanded", !Settings.isCalendarExpanded());
                break;
            // Cases 15 and 16 set the layout flag to a fixed value rather than toggling it.
            case 15:
                Settings.putBoolean2("upcomingCalendarLayout", false);
                break;
            case 16:
                Settings.putBoolean2("upcomingCalendarLayout", true);
                break;
            case 17:
                // Case 17 clears both filters. Case 18 clears only the priority, and case 19 only
                // the label.
                Settings.putInt2("filterPriority", 0);
                Settings.putString2("filterLabel", "");
                break;
            case 18:
                Settings.putInt2("filterPriority", 0);
                break;
            case 19: {
                SharedPreferences prefs = Settings.prefs;
                Settings.putString2("filterLabel", "");
                break;
            }
            // Any $t above 19, and negative values, reset the items.
            default: {
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                HomeNavigator.resetItems();
                break;
            }
        }
        return unit;
    }
}
