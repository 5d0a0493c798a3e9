package app.screens;

public final class StringDispatchCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        // index | 1 turns on the lowest bit, so 0 becomes 1. count is forwarded unchanged, and
        // holder and callback go to sectionCard as given.
        int $changed = V.b_2.z(this.index | 1);
        UiComponents.sectionCard(this.first, this.second, this.holder, this.callback, (V.o_2)composer, $changed, this.count);
        return j3.n_2.a;
    }
    public final String first;
    public final w3.e_2 callback;
    public final String second;
    public final h0.o_2 holder;
    public final int index;
    public final int count;

    public StringDispatchCallback(String first, String second, h0.o_2 holder, w3.e_2 callback, int index, int count) {
        this.first = first;
        this.second = second;
        this.holder = holder;
        this.callback = callback;
        this.index = index;
        this.count = count;
    }
}
