package app.screens;

public final class StringLongCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        // A fixed 1 goes to V.b_2.z. first and second are plain data for statusText, not flags.
        int $changed = V.b_2.z(1);
        UiComponents.statusText(this.text, this.flag, this.first, this.second, this.time, (V.o_2)composer, $changed);
        return j3.n_2.a;
    }
    public final long time;
    public final String text;
    public final int second;
    public final int first;
    public final boolean flag;

    public StringLongCallback(String text, boolean flag, int first, int second, long time, int changed) {
        this.text = text;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.time = time;
    }
}
