package app.screens;

import app.pin.WidgetShortcutUtils;

/**
 * number means different things per kind. Kind 0 ORs it with 1 for V.b_2.z, so 2 becomes 3. Kind 1
 * passes it to SectionTitle as data and sends a fixed 7.
 */
public final class IntDispatchCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
            V.o_2 $composer = (V.o_2)composer;
            ((Integer)changed).intValue();
            int $changed2 = V.b_2.z(this.number | 1);
            UiComponents.caption(this.text, (V.o_2)composer, $changed2);
            return j3.n_2.a;
            default:
            V.o_2 $composer2 = (V.o_2)composer;
            ((Integer)changed).intValue();
            int $changed = V.b_2.z(7);
            WidgetShortcutUtils.SectionTitle(this.text, this.number, (V.o_2)composer, $changed);
            return j3.n_2.a;
        }
    }
    public final int kind;
    public final int number;
    public final java.lang.String text;

    public IntDispatchCallback(String text, int number) {
        this.kind = 0;
        this.text = text;
        this.number = number;
    }

    public IntDispatchCallback(int number, int changed, String text) {
        this.kind = 1;
        this.text = text;
        this.number = number;
    }
}
