package w32;

public final class c_2 extends p3.c_2 {
    public final h_2 k;
    public w3.c_2 i;
    public Object j;
    public int l;

    public c_2(h_2 controller, p3.c_2 continuation) {
        super(continuation);
        k = controller;
    }

    @Override
    public final Object g(Object result) {
        j = result;
        // Sets the top bit of l on each resume; lower bits stay unchanged.
        l |= Integer.MIN_VALUE;
        return k.c(null, 0.0f, null, this);
    }
}
