package app.onboarding;

/**
 * Replays one FormStep call, taking the composer from the first invoke argument and ignoring the
 * second.
 */
public final class FormLambda implements w3.e_2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String value;
    public final String label;
    public final int maxLength;
    public final w3.c_2 keyboardAction;
    public final String errorText;
    public final boolean required;
    public final w3.a_2 onSubmit;
    public final int flags;

    public FormLambda(String title, String subtitle, String hint, String value, String label, int maxLength, w3.c_2 keyboardAction, String errorText, boolean required, w3.a_2 onSubmit, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.value = value;
        this.label = label;
        this.maxLength = maxLength;
        this.keyboardAction = keyboardAction;
        this.errorText = errorText;
        this.required = required;
        this.onSubmit = onSubmit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // flags gets its lowest bit set before being passed, so 4 becomes 5, and all other fields
        // go through as given.
        OnboardingScreensKt.FormStep(this.title, this.subtitle, this.hint, this.value, label, maxLength, keyboardAction, this.errorText, this.required, this.onSubmit, (V.o_2) first, V.b_2.z(this.flags | 1));
        return j3.n_2.a;
    }
}
