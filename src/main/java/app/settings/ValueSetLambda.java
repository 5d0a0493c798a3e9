package app.settings;

import app.core.UnitValue;
import w3.Action;
import java.util.List;

/**
 * Selection callback: it stores the chosen value and collapses the menu. Both modes do the same
 * two writes.
 */
public final /* synthetic */ class ValueSetLambda implements Action {
    public final /* synthetic */ int mode;
    public final /* synthetic */ String value;
    public final /* synthetic */ V.X_2 selectedState;
    public final /* synthetic */ V.X_2 expandedState;

    public /* synthetic */ ValueSetLambda(String value, V.X_2 selectedState, V.X_2 expandedState, int mode) {
        this.mode = mode;
        this.value = value;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        V.X_2 expandedState = this.expandedState;
        String value = this.value;
        V.X_2 selectedState = this.selectedState;
        switch (this.mode) {
            case 0:
                List folderIcons = AppScreens.FOLDER_ICONS;
                // The value is stored before the menu collapses, so the selection is already set
                // when expandedState becomes FALSE.
                selectedState.setValue(value);
                expandedState.setValue(Boolean.FALSE);
                return unitValue;
            default:
                List feedbackTypes = FeedbackScreens.feedbackTypes;
                selectedState.setValue(value);
                expandedState.setValue(Boolean.FALSE);
                return unitValue;
        }
    }
}
