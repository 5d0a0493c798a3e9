package app.screens;

/**
 * Kind decides both which UiComponents call runs and how value and callback are cast, so each kind
 * needs fields of matching types.
 */
public final class ScheduleActionCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            case 0:
                // count1 | 1 turns on the lowest bit before V.b_2.z, so 6 becomes 7. count2 is
                // passed through untouched.
                int $changed = V.b_2.z(this.count1 | 1);
                UiComponents.textButton(this.text, (h0.r_2)this.value, this.flag, this.source, (w3.a_2)(w3.a_2)this.callback, (V.o_2)composer, $changed, this.count2);
                return j3.n_2.a;

            case 1:
                int $changed2 = V.b_2.z(this.count1 | 1);
                // This branch needs a w3.c_2 callback and a String value, and the constructor that
                // sets kind 1 enforces both types.
                UiComponents.settingRow(this.source, this.text, (String)this.value, this.flag, (w3.c_2)this.callback, (V.o_2)composer, $changed2, this.count2);
                return j3.n_2.a;

            case 2:
                int $changed3 = V.b_2.z(this.count1 | 1);
                // Both callback and value are used as w3.a_2 here.
                UiComponents.topBar(this.text, this.source, (w3.a_2)(w3.a_2)this.callback, this.flag, (w3.a_2)(w3.a_2)this.value, (V.o_2)composer, $changed3, this.count2);
                return j3.n_2.a;

            default:
                int $changed4 = V.b_2.z(this.count1 | 1);
                // Kind 3 or higher, and any negative kind, ends up here and expects a String
                // value.
                UiComponents.selectableRow(this.text, (String)this.value, this.flag, this.source, (w3.a_2)(w3.a_2)this.callback, (V.o_2)composer, $changed4, this.count2);
                return j3.n_2.a;
        }
    }
    public final u0.e_2 source;
    public final boolean flag;
    public final j3.c_2 callback;
    public final Object value;
    public final int count1;
    public final int count2;
    public final int kind;
    public final java.lang.String text;

    /**
     * Kind is set explicitly here. value must be an h0.r_2 for kind 0 and a String for kind 3 or
     * above.
     */
    public ScheduleActionCallback(String text, Object value, boolean flag, u0.e_2 source, w3.a_2 callback, int count1, int count2, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.flag = flag;
        this.source = source;
        this.callback = callback;
        this.count1 = count1;
        this.count2 = count2;
    }

    public ScheduleActionCallback(u0.e_2 iconPainter, String text, String value, boolean flag, w3.c_2 action1, int count1, int count2) {
        this.kind = 1;
        this.source = iconPainter;
        this.text = text;
        this.value = value;
        this.flag = flag;
        this.callback = action1;
        this.count1 = count1;
        this.count2 = count2;
    }

    public ScheduleActionCallback(String text, u0.e_2 source, w3.a_2 callback, boolean flag, w3.a_2 action, int count1, int count2) {
        this.kind = 2;
        this.text = text;
        this.source = source;
        this.callback = callback;
        this.flag = flag;
        this.value = action;
        this.count1 = count1;
        this.count2 = count2;
    }
}
