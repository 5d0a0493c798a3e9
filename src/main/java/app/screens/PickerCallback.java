package app.screens;

import app.model.TaskItem;
import app.pin.TaskUi;

/**
 * Kind 0 renders titleBar with a String value and a w3.a_2 value2. Every other kind renders
 * SwipeActions with a TaskItem and an h0.o_2.
 */
public final class PickerCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            default:
                // index | 1 turns on the lowest bit, so 4 becomes 5. index2 is forwarded
                // unchanged.
                int $changed = V.b_2.z(this.index | 1);
                TaskUi.SwipeActions((TaskItem)this.value, this.flag1, this.flag2, (h0.o_2)this.value2, (V.o_2)composer, $changed, this.index2);
                return j3.n_2.a;

            case 0:
                int $changed2 = V.b_2.z(this.index | 1);
                UiComponents.titleBar((String)this.value, this.flag1, this.flag2, (w3.a_2)this.value2, (V.o_2)composer, $changed2, this.index2);
                return j3.n_2.a;
        }
    }
    public final int kind;
    public final boolean flag1;
    public final boolean flag2;
    public final int index;
    public final int index2;
    public final Object value;
    public final Object value2;

    public PickerCallback(Object value, boolean flag1, boolean flag2, Object value2, int index, int index2, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.value2 = value2;
        this.index = index;
        this.index2 = index2;
    }
}
