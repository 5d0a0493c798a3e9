/*
 * Click handler that writes a fixed value, chosen by variant, into one MutableState. The value is
 * null, Boolean TRUE or FALSE, a string such as "priority", "move", "list", "board" or "calendar",
 * or the negation of the current Boolean. Four variants also act outside the state: 6 logs out
 * through SessionManager, 8 stores faceIDEnabled as true in Settings, and 14 and 15 navigate
 * through HomeNavigator. Every variant returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.SessionManager;
import app.model.Settings;
import app.onboarding.OnboardingScreens;
import androidx.compose.runtime.MutableState;
import app.settings.FolderScreens;

import java.util.List;

public final class PreferenceResetAction implements Function0<Unit> {
    public final int variant;
    /**
     * The value type the state holds must fit the variant. Variant 13 casts the current value to
     * Boolean, so a null or non-Boolean value throws there.
     */
    public final MutableState state;

    public PreferenceResetAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                mutableState.setValue(null);
                return unitValue;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 2:
                mutableState.setValue("priority");
                return unitValue;
            case 3:
                mutableState.setValue("move");
                return unitValue;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                SessionManager sessionManager = SessionManager.INSTANCE;
                // The state is set to FALSE before logout runs, so the flag is already cleared
                // even if logout throws.
                SessionManager.INSTANCE.logout();
                return unitValue;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 8:
                int i = OnboardingScreens.INITIAL_INDEX;
                mutableState.setValue(Boolean.TRUE);
                // Besides setting the state to TRUE, this is the only variant that writes to
                // Settings, storing faceIDEnabled as true.
                Settings.INSTANCE.putBoolean("faceIDEnabled", true);
                return unitValue;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 13:
                // Toggles the flag, so TRUE becomes FALSE and FALSE becomes TRUE.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unitValue;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                // After hiding, a new ResetFilter built with null (the new-folder editor) is pushed
                // onto HomeNavigator.
                HomeNavigator.addItem(new ResetFilter(null));
                return unitValue;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                // Unlike 14, this appends the shared IconOption.DEFAULT entry (the templates page)
                // to the browse path instead of a new entry.
                HomeNavigator.addToList(IconOption.DEFAULT);
                return unitValue;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 19:
                // Variants 19, 20 and 22 write the view-mode strings "list", "board" and
                // "calendar", and 21 clears the state to null.
                mutableState.setValue("list");
                return unitValue;
            case 20:
                mutableState.setValue("board");
                return unitValue;
            case 21:
                mutableState.setValue(null);
                return unitValue;
            case 22:
                mutableState.setValue("calendar");
                return unitValue;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 28:
                List list = FolderScreens.FOLDER_ICONS;
                mutableState.setValue(null);
                return unitValue;
            // Catches 29 and any other value, including negative ones, and writes FALSE.
            default:
                List list2 = FolderScreens.FOLDER_ICONS;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
        }
    }
}
