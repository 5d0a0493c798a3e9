/*
 * Zero-argument action over two captured MutableStates whose contents differ by type: some types
 * write booleans or strings into them, one reads a Boolean and one reads a Long. Every branch
 * returns Unit. The default branch covers type 7 and any other value outside 0 to 6.
 */
package app.settings;

import java.util.List;
import app.screens.HomeNavigator;
import app.screens.Deadline;
import app.tasks.ui.QuickAddSheet;
import app.calendar.CalendarComponents;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateResetAction implements Function0 {
    public final MutableState $expanded$delegate;
    public final MutableState $selectedDefault$delegate;
    public final int $t;

    public StateResetAction(MutableState expanded, MutableState selectedDefault, int type) {
        this.$t = type;
        this.$expanded$delegate = expanded;
        this.$selectedDefault$delegate = selectedDefault;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState selectedDefault = this.$selectedDefault$delegate;
        MutableState expanded = this.$expanded$delegate;
        switch (this.$t) {
            case 0:
                // expanded must hold a non-null Boolean, or the cast or the unboxing fails. True
                // writes "delete" and false writes "leave".
                selectedDefault.setValue(((Boolean) expanded.getValue()).booleanValue() ? "delete" : "leave");
                return unit;
            case 1: {
                List folderIcons = FolderScreens.FOLDER_ICONS;
                // expanded is set to null here rather than to false.
                expanded.setValue(null);
                selectedDefault.setValue(Boolean.FALSE);
                return unit;
            }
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
                expanded.setValue("main");
                // Instead of a plain setValue, selectedDefault is handed to
                // CalendarComponents.updateState with true.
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
                // The Deadline starts from selectedDefault cast to Long, so that state must hold a
                // Long or null. Its callback is a StateSetter built on the same state.
                HomeNavigator.addItem(new Deadline((Long) selectedDefault.getValue(), (kotlin.jvm.functions.Function1) new StateSetter(selectedDefault, 20)));
                return unit;
            }
            default:
                expanded.setValue(Boolean.FALSE);
                selectedDefault.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
