/*
 * Selection action that stores the captured string in selectedState and then sets expandedState to
 * false. Mode 0 and every other mode make the same two writes in the same order. They differ only
 * in which static list each branch reads first. Each call returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class ValueSetLambda implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ String value;
    public final /* synthetic */ MutableState selectedState;
    public final /* synthetic */ MutableState expandedState;

    /**
     * The same string is stored on every call, so one instance is needed per choice.
     */
    public /* synthetic */ ValueSetLambda(String value, MutableState selectedState, MutableState expandedState, int mode) {
        this.mode = mode;
        this.value = value;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState expandedState = this.expandedState;
        String value = this.value;
        MutableState selectedState = this.selectedState;
        switch (this.mode) {
            case 0:
                List folderIcons = FolderScreens.FOLDER_ICONS;
                // The selection is written before expandedState is cleared, in both branches.
                selectedState.setValue(value);
                expandedState.setValue(Boolean.FALSE);
                return unitValue;
            default:
                List feedbackTypes = AppScreens.FEEDBACK_TYPES;
                selectedState.setValue(value);
                expandedState.setValue(Boolean.FALSE);
                return unitValue;
        }
    }
}
