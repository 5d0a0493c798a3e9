package app.settings;

import java.util.List;
import app.screens.HomeNavigator;
import app.screens.Deadline;
import app.tasks.ui.QuickAddSheet;
import app.calendar.CalendarComponents;

/**
 * $t selects one of several unrelated actions on the same two states. What each state must hold
 * differs by case: a Boolean, a String, null or a Long.
 */
public final class StateResetAction implements w3.a_2 {
    public final V.X_2 $expanded$delegate;
    public final V.X_2 $selectedDefault$delegate;
    public final int $t;

    public StateResetAction(V.X_2 expanded, V.X_2 selectedDefault, int type) {
        this.$t = type;
        this.$expanded$delegate = expanded;
        this.$selectedDefault$delegate = selectedDefault;
    }

    @Override
    public final Object invoke() {
        j3.n_2 unit = j3.n_2.a;
        V.X_2 selectedDefault = this.$selectedDefault$delegate;
        V.X_2 expanded = this.$expanded$delegate;
        switch (this.$t) {
            case 0:
                // expanded must hold a non-null Boolean here, or unboxing throws. true gives
                // "delete" and false gives "leave".
                selectedDefault.setValue(((Boolean) expanded.getValue()).booleanValue() ? "delete" : "leave");
                return unit;
            case 1: {
                List folderIcons = FolderScreens.FOLDER_ICONS;
                expanded.setValue(null);
                selectedDefault.setValue(Boolean.FALSE);
                return unit;
            }
            // Cases 2 and 3 leave both states in the same values.
            case 2:
                expanded.setValue(Boolean.FALSE);
                selectedDefault.setValue("");
                return unit;
            case 3: {
                Object settingsTitles = SettingsScreens.settingsTitles;
                expanded.setValue(Boolean.FALSE);
                selectedDefault.setValue("");
                return unit;
            }
            case 4:
                // Unlike the other cases, expanded holds a String here.
                expanded.setValue("main");
                CalendarComponents.updateState(selectedDefault, true);
                return unit;
            case 5: {
                List examples = QuickAddSheet.EXAMPLES;
                expanded.setValue("");
                selectedDefault.setValue(Boolean.TRUE);
                return unit;
            }
            case 6: {
                List examples = QuickAddSheet.EXAMPLES;
                expanded.setValue("");
                J3.Q_2 daysFilter = HomeNavigator.daysFilter;
                // selectedDefault must hold a Long (null passes the cast). The same state is also
                // handed to StateSetter.
                HomeNavigator.navigate(new Deadline((Long) selectedDefault.getValue(), new StateSetter(selectedDefault, 20)));
                return unit;
            }
            // Covers every $t above 6, and negative values too.
            default:
                expanded.setValue(Boolean.FALSE);
                selectedDefault.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
