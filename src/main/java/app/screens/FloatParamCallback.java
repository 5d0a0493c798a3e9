package app.screens;

public final class FloatParamCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        // Only index is ORed with 1, so 2 becomes 3. count, size and flag reach loadingIndicator
        // exactly as constructed.
        int $changed = V.b_2.z(this.index | 1);
        UiComponents.loadingIndicator(this.source, this.size, this.flag, (V.o_2)composer, $changed, this.count);
        return j3.n_2.a;
    }
    public final float size;
    public final boolean flag;
    public final int count;
    public final int index;
    public final u0.e_2 source;

    public FloatParamCallback(u0.e_2 source, float size, boolean flag, int index, int count) {
        this.source = source;
        this.size = size;
        this.flag = flag;
        this.index = index;
        this.count = count;
    }
}
