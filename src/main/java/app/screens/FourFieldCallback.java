package app.screens;

/**
 * Holds the arguments of one listItem call. The constructor only stores them, so their order must
 * match listItem's parameters.
 */
public final class FourFieldCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        // index | 1 turns on the lowest bit, so 10 becomes 11. count is passed last and unchanged.
        int $changed = V.b_2.z(this.index | 1);
        UiComponents.listItem(this.source, this.text, this.text2, this.text3, this.option, this.flag, this.callback, this.holder, (V.o_2)composer, $changed, this.count);
        return j3.n_2.a;
    }
    public final String text;
    public final w3.a_2 holder;
    public final String text2;
    public final u0.e_2 source;
    public final o0.t_2 option;
    public final d0.d_2 callback;
    public final String text3;
    public final int index;
    public final boolean flag;
    public final int count;

    public FourFieldCallback(u0.e_2 iconPainter, String text, String text2, String text3, o0.t_2 option, boolean flag, d0.d_2 callback, w3.a_2 holder, int index, int count) {
        super();
        this.source = iconPainter;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.option = option;
        this.flag = flag;
        this.callback = callback;
        this.holder = holder;
        this.index = index;
        this.count = count;
    }
}
