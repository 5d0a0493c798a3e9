package app.onboarding;

public final class BatchAction implements w3.a_2 {
    public final int kind;
    public final w3.a_2 first;
    public final V.X_2 second;
    public final V.X_2 third;
    public final V.X_2 fourth;
    public final V.X_2 fifth;

    public BatchAction(w3.a_2 action, V.X_2 secondState, V.X_2 thirdState, V.X_2 fourthState, V.X_2 fifthState, int kind) {
        this.kind = kind;
        this.first = action;
        this.second = secondState;
        this.third = thirdState;
        this.fourth = fourthState;
        this.fifth = fifthState;
    }

    @Override
    public final Object invoke() {
        // Every kind value reaches handleStepAction with the same five arguments, and any kind
        // other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                OnboardingScreensKt.handleStepAction(this.first, this.second, this.third, this.fourth, this.fifth);
                return j3.n_2.a;
            default:
                OnboardingScreensKt.handleStepAction(this.first, this.second, this.third, this.fourth, this.fifth);
                return j3.n_2.a;
        }
    }
}
