package app.screens;

public final class FloatDispatchCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        int $changed = V.b_2.z(this.index | 1);
        // kind is not a branch selector here; it is forwarded to toggleSwitch as the first
        // argument. index is ORed with 1, and count is passed unchanged.
        UiComponents.toggleSwitch(this.kind, this.flag, this.scale, (w3.a_2)(w3.a_2)this.callback, (V.o_2)composer, $changed, this.count);
        return j3.n_2.a;
    }
    public final int kind;
    public final float scale;
    public final boolean flag;
    public final int index;
    public final w3.a_2 callback;
    public final int count;

    public FloatDispatchCallback(int kind, boolean flag, float scale, w3.a_2 callback, int index, int count) {
        this.kind = kind;
        this.flag = flag;
        this.scale = scale;
        this.callback = callback;
        this.index = index;
        this.count = count;
    }
}
