package app.screens;

import app.pin.TaskScreens;

/**
 * Replays one LabeledIconButton call with the stored arguments. time is passed as a raw long.
 */
public final class DelayedActionCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        // index | 1 turns on the lowest bit before V.b_2.z, so 8 becomes 9. count goes through
        // unchanged.
        int $changed = V.b_2.z(this.index | 1);
        TaskScreens.LabeledIconButton(this.source, this.text, this.time, this.callback, (V.o_2)composer, $changed, this.count);
        return j3.n_2.a;
    }
    public final w3.a_2 callback;
    public final u0.e_2 source;
    public final int count;
    public final long time;
    public final int index;
    public final java.lang.String text;

    public DelayedActionCallback(u0.e_2 source, String text, long time, w3.a_2 callback, int index, int count) {
        this.source = source;
        this.text = text;
        this.time = time;
        this.callback = callback;
        this.index = index;
        this.count = count;
    }
}
