package app.onboarding;

/**
 * Replays one pinInputField call, and only the composer comes from invoke.
 */
public final class TextFieldLambda implements w3.e_2 {
    public final String label;
    public final w3.c_2 onValueChange;
    public final String value;
    public final int maxLength;
    public final int keyboardType;
    public final w3.a_2 onAction;
    public final m0.m_2 style;
    public final h0.o_2 shape;
    public final int changed;
    public final int flags;

    public TextFieldLambda(String label, w3.c_2 onValueChange, String value, int maxLength, int keyboardType, w3.a_2 onAction, m0.m_2 style, h0.o_2 shape, int changed, int flags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.value = value;
        this.maxLength = maxLength;
        this.keyboardType = keyboardType;
        this.onAction = onAction;
        this.style = style;
        this.shape = shape;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // changed gets its lowest bit set, so 8 becomes 9, while flags is passed unchanged as the
        // last argument.
        PinComposablesKt.pinInputField(this.label, this.onValueChange, this.value, this.maxLength, this.keyboardType, this.onAction, this.style, this.shape, (V.o_2) first, V.b_2.z(this.changed | 1), this.flags);
        return j3.n_2.a;
    }
}
