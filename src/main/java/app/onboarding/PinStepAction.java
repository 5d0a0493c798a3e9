/*
 * Advances the PIN flow on a button press by handing the pin, error and loading states to
 * OnboardingScreens.updateStep with a target AuthStep and true. Any kind other than 0, 1 or 2,
 * including a negative one, instead sets the three states directly without calling updateStep.
 */
package app.onboarding;

import app.tasks.ui.QuickAddSheet;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinStepAction implements Function0 {
    public final int kind;
    public final MutableState pinState;
    public final MutableState errorState;
    public final MutableState loadingState;

    public PinStepAction(MutableState pinState, MutableState errorState, MutableState loadingState, int kind) {
        this.kind = kind;
        this.pinState = pinState;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 both target CREATE_PIN, while kind 0 targets WHATSAPP.
        AuthStep authStep = AuthStep.CREATE_PIN;
        Unit unitValue = Unit.INSTANCE;
        MutableState loading = this.loadingState;
        MutableState error = this.errorState;
        MutableState pin = this.pinState;
        switch (this.kind) {
            case 0:
                OnboardingScreens.updateStep(pin, error, loading, AuthStep.WHATSAPP, true);
                return unitValue;
            case 1:
                OnboardingScreens.updateStep(pin, error, loading, authStep, true);
                return unitValue;
            case 2:
                OnboardingScreens.updateStep(pin, error, loading, authStep, true);
                return unitValue;
            default:
                List examples = QuickAddSheet.EXAMPLES;
                // On the direct path, pinState is set to TRUE, the error is cleared and loading is
                // set to FALSE.
                pin.setValue(Boolean.TRUE);
                error.setValue(null);
                loading.setValue(Boolean.FALSE);
                return unitValue;
        }
    }
}
