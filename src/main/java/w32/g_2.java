package w32;

public final class g_2 extends p3.c_2 {
    public final h_2 j;
    public Object i;
    public int k;

    public g_2(h_2 controller, p3.c_2 continuation) {
        super(continuation);
        j = controller;
    }

    @Override
    public final Object g(Object result) {
        i = result;
        // Sets the top bit of k on each resume; lower bits stay unchanged.
        k |= Integer.MIN_VALUE;
        return h_2.b(j, null, 0.0f, 0.0f, null, this);
    }
}
