package app.screens;

import java.util.List;

public final class ListFloatCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        // Here count, not index, is ORed with 1, so 2 becomes 3. index is passed to legend as
        // data.
        int $changed = V.b_2.z(this.count | 1);
        UiComponents.legend(this.items, this.size, this.index, (V.o_2)composer, $changed);
        return j3.n_2.a;
    }
    public final float size;
    public final int count;
    public final int index;
    public final java.util.List items;

    public ListFloatCallback(List items, float size, int index, int count) {
        this.items = items;
        this.size = size;
        this.index = index;
        this.count = count;
    }
}
