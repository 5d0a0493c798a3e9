package app.screens;

public final class LongTimeCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        // Both branches make the same badgeCount call, so kind has no effect on the output.
        switch(this.kind) {
            case 0 -> {
                V.o_2 $composer = (V.o_2)composer;
                ((Integer)changed).intValue();
                // first is ORed with 1, so 4 becomes 5, and second is passed last. index and time
                // are data for badgeCount.
                int $changed = V.b_2.z(this.first | 1);
                UiComponents.badgeCount(this.index, this.time, (V.o_2)composer, $changed, this.second);
                return j3.n_2.a;
            }
            default -> {
                V.o_2 $composer2 = (V.o_2)composer;
                ((Integer)changed).intValue();
                int $changed2 = V.b_2.z(this.first | 1);
                UiComponents.badgeCount(this.index, this.time, (V.o_2)composer, $changed2, this.second);
                return j3.n_2.a;
            }
        }
    }
    public final int index;
    public final int first;
    public final int second;
    public final long time;
    public final int kind;

    public LongTimeCallback(int index, long time, int first, int second, int kind) {
        this.kind = kind;
        this.index = index;
        this.time = time;
        this.first = first;
        this.second = second;
    }
}
