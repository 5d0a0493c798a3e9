package app.onboarding;

public final class FloatContentLambda implements w3.e_2 {
    public final float size;
    public final h0.r_2 content;

    /**
     * changed is not stored, and invoke always passes V.b_2.z(7) instead.
     */
    public FloatContentLambda(float size, h0.r_2 content, int changed) {
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PinComposablesKt.showLogo(this.size, this.content, (V.o_2) first, V.b_2.z(7));
        return j3.n_2.a;
    }
}
