package app.onboarding;

import app.calendar.CalendarComponents;
import app.tasks.ui.ScheduleScreensKt;
import app.model.DateUtils;
import java.util.Calendar;

/**
 * kind records which constructor ran: 0 calls OptionCard, 1 calls WeekStrip, and 2 writes a picked
 * time into timeState.
 */
public final class TimePickerLambda implements w3.e_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final long millis;

    public TimePickerLambda(long millis, V.X_2 timeState, V.X_2 confirmedState) {
        this.kind = 2;
        this.millis = millis;
        this.primary = timeState;
        this.secondary = confirmedState;
    }

    public TimePickerLambda(long millis, w3.c_2 firstAction, w3.c_2 secondAction, int changed) {
        this.kind = 1;
        this.millis = millis;
        this.primary = firstAction;
        this.secondary = secondAction;
    }

    /**
     * changed is not stored, and invoke always passes the fixed value 49 instead.
     */
    public TimePickerLambda(u0.e_2 icon, long millis, h0.r_2 modifier, int changed) {
        this.kind = 0;
        this.primary = icon;
        this.millis = millis;
        this.secondary = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                OnboardingScreensKt.OptionCard((u0.e_2) this.primary, this.millis, (h0.r_2) this.secondary, (V.o_2) first, V.b_2.z(49));
                return j3.n_2.a;
            case 1:
                CalendarComponents.WeekStrip(this.millis, (w3.c_2) this.primary, (w3.c_2) this.secondary, (V.o_2) first, V.b_2.z(385));
                return j3.n_2.a;
            default:
                int initialValue = ScheduleScreensKt.INITIAL_VALUE;
                long fallbackMillis = this.millis;
                V.X_2 timeState = (V.X_2) this.primary;
                Long storedMillis = (Long) timeState.getValue();
                // Starts from the stored time, or from millis when the state holds null, so the
                // date part is kept.
                Calendar calendar = s.c_2.j(storedMillis != null ? storedMillis.longValue() : fallbackMillis, "pt", "BR");
                calendar.setFirstDayOfWeek(DateUtils.firstDayOfWeek);
                // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
                // picking 14:30 stores exactly 14:30:00.000.
                calendar.set(11, ((Number) first).intValue());
                calendar.set(12, ((Number) second).intValue());
                calendar.set(13, 0);
                calendar.set(14, 0);
                // The new time is written before the confirmed flag is set to true.
                timeState.setValue(Long.valueOf(calendar.getTimeInMillis()));
                ((V.X_2) this.secondary).setValue(Boolean.TRUE);
                return j3.n_2.a;
        }
    }
}
