/*
 * Holds one action and four MutableState holders so that a later no-argument call can pass them to
 * OnboardingScreens.handleStepAction and return Unit. The kind value selects a switch branch, but
 * both branches make the same call with the fields in constructor order, so every kind behaves the
 * same.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatchAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final MutableState fifth;

    /**
     * The action argument is stored in first, and the four states keep their argument order in
     * second through fifth.
     */
    public BatchAction(Function0 action, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, int kind) {
        this.kind = kind;
        this.first = action;
        this.second = secondState;
        this.third = thirdState;
        this.fourth = fourthState;
        this.fifth = fifthState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnboardingScreens.handleStepAction(this.first, this.second, this.third, this.fourth, this.fifth);
                return Unit.INSTANCE;
            default:
                OnboardingScreens.handleStepAction(this.first, this.second, this.third, this.fourth, this.fifth);
                return Unit.INSTANCE;
        }
    }
}
