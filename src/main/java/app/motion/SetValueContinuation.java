package app.motion;

public final class SetValueContinuation extends p3.i_2 implements w3.c_2 {
    public final Object $value;
    public final AnimationStore this$0;

    public SetValueContinuation(AnimationStore animationStore, Object value, n3.c_2 continuation) {
        super(1, continuation);
        this.this$0 = animationStore;
        this.$value = value;
    }

    public final Object invoke(Object value) {
        n3.c_2 continuation = (n3.c_2) value;
        // Runs a fresh continuation at once and returns unit, not its result.
        SetValueContinuation setValueContinuation = new SetValueContinuation(this.this$0, this.$value, continuation);
        j3.n_2 unit = j3.n_2.a;
        setValueContinuation.g(unit);
        return unit;
    }

    /**
     * Ends the running animation before computing the next value, then writes it to holder state
     * and currentValue.
     */
    public final Object g(Object result) {
        c1.q_2.F(result);
        AnimationStore animationStore = this.this$0;
        AnimationStore.endAnimation(animationStore);
        Object it = AnimationStore.computeNextValue(animationStore, this.$value);
        animationStore.holder.state.setValue(it);
        animationStore.currentValue.setValue(it);
        return j3.n_2.a;
    }
}
