package app.motion;

public final class AnimateToContinuation extends p3.i_2 implements w3.e_2 {
    public float L$0;

    public AnimateToContinuation(int arity, n3.c_2 continuation) {
        super(arity, continuation);
    }

    public final Object invoke(Object f, Object value) {
        float floatValue = ((Number) f).floatValue();
        n3.c_2 continuation = (n3.c_2) value;
        // Builds a fresh instance holding the float and runs it with the unit value.
        return ((AnimateToContinuation) e(floatValue, continuation)).g(j3.n_2.a);
    }

    public final n3.c_2 e(Object value, n3.c_2 continuation) {
        AnimateToContinuation animateToContinuation = new AnimateToContinuation(2, continuation);
        animateToContinuation.L$0 = ((Number) value).floatValue();
        return animateToContinuation;
    }

    public final Object g(Object result) {
        c1.q_2.F(result);
        // TRUE only for strictly positive values; zero, negatives and NaN give FALSE.
        return this.L$0 > 0.0f ? Boolean.TRUE : Boolean.FALSE;
    }
}
