package app.motion;

public final class StateHolder {
    public final V.f0_2 currentState;
    public final V.f0_2 targetState;
    public final V.f0_2 isDirty = V.b_2.s(Boolean.FALSE);

    /**
     * Current and target start as the same object, and isDirty starts false.
     */
    public StateHolder(Object obj) {
        this.currentState = V.b_2.s(obj);
        this.targetState = V.b_2.s(obj);
    }
}
