package app.onboarding;

public final class CardLambda implements w3.e_2 {
    public final boolean selected;
    public final w3.a_2 onClick;
    public final d0.d_2 style;

    /**
     * changed is not stored, and invoke always passes the fixed value 385.
     */
    public CardLambda(boolean selected, w3.a_2 onClick, d0.d_2 style, int changed) {
        this.selected = selected;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only the composer comes from invoke, and the second argument is ignored.
        OnboardingScreens.OptionCard(this.selected, this.onClick, this.style, (V.o_2) first, V.b_2.z(385));
        return j3.n_2.a;
    }
}
