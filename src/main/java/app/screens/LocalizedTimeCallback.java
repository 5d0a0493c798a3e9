package app.screens;

import java.util.Calendar;
import app.calendar.CalendarComponents;
import app.model.DateUtils;
import util.CalendarHelper;

/**
 * The constructors fix kind: 0 with a w3.c_2 callback and 1 with a w3.a_2 callback. The casts of
 * callback below rely on that pairing.
 */
public final class LocalizedTimeCallback implements w3.e_2 {
    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
            // Only the time-of-day fields are replaced below. Seconds and milliseconds are zeroed
            // so the result falls on a whole minute, so 9 and 30 give 09:30:00.000.
            Calendar calendar = CalendarHelper.calendarFor(this.timeMillis, "pt", "BR");
            calendar.setFirstDayOfWeek(DateUtils.BR_FIRST_DAY_OF_WEEK);
            // 11 = HOUR_OF_DAY, 12 = MINUTE, 13 = SECOND, 14 = MILLISECOND
            calendar.set(11, (Integer)first);
            // first and second must both be Integer, or the casts throw.
            calendar.set(12, (Integer)second);
            calendar.set(13, 0);
            calendar.set(14, 0);
            ((w3.c_2)this.callback).invoke(Long.valueOf(calendar.getTimeInMillis()));
            return j3.n_2.a;
            default:
            V.o_2 $composer = (V.o_2)first;
            ((Integer)second).intValue();
            CalendarComponents.DayTaskList(V.b_2.z(1), this.timeMillis, $composer, (w3.a_2)this.callback);
            return j3.n_2.a;
        }
    }
    public LocalizedTimeCallback(long timeMillis, w3.c_2 callback) {
        this.kind = 0;
        this.callback = callback;
        this.timeMillis = timeMillis;
    }
    public LocalizedTimeCallback(int changed, long timeMillis, w3.a_2 callback) {
        this.kind = 1;
        this.timeMillis = timeMillis;
        this.callback = callback;
    }
    public final j3.c_2 callback;
    public final int kind;
    public final long timeMillis;
}
