/*
 * Plays two roles, picked by the constructor. Kind 0 takes an hour and a minute as Integers and
 * applies them to a calendar for timeMillis, built through Calendars.forLocale with pt and BR and
 * the app's first day of week. It zeroes seconds and milliseconds and sends the resulting millis
 * to the Function1. Kind 1 calls CalendarComponents.DayTaskList again for timeMillis with the
 * Function0.
 */
package app.screens;

import adapters.Calendars;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Calendar;
import app.calendar.CalendarComponents;
import app.model.DateUtils;

/**
 * The constructors fix kind: 0 with a Function1 callback and 1 with a Function0 callback. The casts of
 * callback below rely on that pairing.
 */
public final class LocalizedTimeCallback implements Function2 {
    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
            Calendar calendar = Calendars.forLocale(this.timeMillis, "pt", "BR");
            calendar.setFirstDayOfWeek(DateUtils.INSTANCE.getFirstDayOfWeek());
            // HOUR_OF_DAY takes 0 to 23, so 14 and 30 give 14:30:00.000 on the day of timeMillis.
            calendar.set(Calendar.HOUR_OF_DAY, (Integer)first);
            calendar.set(Calendar.MINUTE, (Integer)second);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            ((Function1)this.callback).invoke(Long.valueOf(calendar.getTimeInMillis()));
            return Unit.INSTANCE;
            default:
            Composer $composer = (Composer)first;
            ((Integer)second).intValue();
            // The changed flags are a fixed 1 here, whatever the constructor received.
            CalendarComponents.DayTaskList(this.timeMillis, (Function0)this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
    }
    public LocalizedTimeCallback(long timeMillis, Function1 callback) {
        this.kind = 0;
        this.callback = callback;
        this.timeMillis = timeMillis;
    }
    public LocalizedTimeCallback(int changed, long timeMillis, Function0 callback) {
        this.kind = 1;
        this.timeMillis = timeMillis;
        this.callback = callback;
    }
    public final kotlin.Function callback;
    public final int kind;
    public final long timeMillis;
}
