package app.screens;

import app.pin.TaskScreens;
import app.tasks.ui.ScheduleScreensKt;

/**
 * Each constructor fixes kind. The Long constructor gives 0 for MonthCalendar, and the String
 * constructor gives 1 for InfoRow, matching the casts below.
 */
public final class LongDateCallback implements w3.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        V.o_2 $composer = (V.o_2)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            case 0:
                // time and index are used by both branches. Only index is ORed with 1, so 0
                // becomes 1.
                int $changed = V.b_2.z(this.index | 1);
                TaskScreens.MonthCalendar(this.time, (Long)this.first, (w3.c_2)this.second, (w3.c_2)this.third, (w3.c_2)(w3.c_2)this.callback, (V.o_2)composer, $changed);
                return j3.n_2.a;

            default:
                int $changed2 = V.b_2.z(this.index | 1);
                ScheduleScreensKt.InfoRow((String)this.first, (u0.e_2)this.second, this.time, (String)this.third, (w3.a_2)(w3.a_2)this.callback, (V.o_2)composer, $changed2);
                return j3.n_2.a;
        }
    }
    public final long time;
    public final int index;
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;
    public final j3.c_2 callback;

    public LongDateCallback(long time, Long first, w3.c_2 second, w3.c_2 third, w3.c_2 callback, int index) {
        this.kind = 0;
        this.time = time;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }

    public LongDateCallback(String first, u0.e_2 second, long time, String third, w3.a_2 callback, int index) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.time = time;
        this.third = third;
        this.callback = callback;
        this.index = index;
    }
}
