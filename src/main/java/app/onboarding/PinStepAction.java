package app.onboarding;

import app.tasks.ui.QuickAddSheet;
import java.util.List;

public final class PinStepAction implements w3.a_2 {
    public final int kind;
    public final V.X_2 pinState;
    public final V.X_2 errorState;
    public final V.X_2 loadingState;

    public PinStepAction(V.X_2 pinState, V.X_2 errorState, V.X_2 loadingState, int kind) {
        this.kind = kind;
        this.pinState = pinState;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        AuthStep authStep = AuthStep.CREATE_PIN;
        j3.n_2 unitValue = j3.n_2.a;
        V.X_2 loading = this.loadingState;
        V.X_2 error = this.errorState;
        V.X_2 pin = this.pinState;
        // Kinds 0 to 2 go through updateStep with true: 0 moves to WHATSAPP, while 1 and 2 move to
        // CREATE_PIN.
        switch (this.kind) {
            case 0:
                OnboardingScreensKt.updateStep(pin, error, loading, AuthStep.WHATSAPP, true);
                return unitValue;
            case 1:
                OnboardingScreensKt.updateStep(pin, error, loading, authStep, true);
                return unitValue;
            case 2:
                OnboardingScreensKt.updateStep(pin, error, loading, authStep, true);
                return unitValue;
            default:
                List examples = QuickAddSheet.EXAMPLES;
                // Any other kind writes the states directly: pinState becomes true, errorState is
                // cleared to null and loadingState becomes false.
                pin.setValue(Boolean.TRUE);
                error.setValue(null);
                loading.setValue(Boolean.FALSE);
                return unitValue;
        }
    }
}
