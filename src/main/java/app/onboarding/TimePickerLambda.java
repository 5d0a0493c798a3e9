/*
 * Packs three shapes into one Function2, chosen by the kind each constructor sets. Kind 0 renders
 * OnboardingScreens.OptionCard, kind 1 renders CalendarComponents.WeekStrip, and kind 2 acts as a
 * callback that takes an hour and a minute as its two arguments. On the kind 2 path, a new
 * epoch-millisecond time is written into timeState and confirmedState is then set to TRUE.
 */
package app.onboarding;

import adapters.Calendars;
import app.calendar.CalendarComponents;
import app.tasks.ui.ScheduleScreensKt;
import app.model.DateUtils;
import java.util.Calendar;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final long millis;

    /**
     * For kind 2, millis is the fallback date used when timeState holds null.
     */
    public TimePickerLambda(long millis, MutableState timeState, MutableState confirmedState) {
        this.kind = 2;
        this.millis = millis;
        this.primary = timeState;
        this.secondary = confirmedState;
    }

    /**
     * changed is not stored, and invoke passes the fixed updateChangedFlags(385) to WeekStrip.
     */
    public TimePickerLambda(long millis, Function1 firstAction, Function1 secondAction, int changed) {
        this.kind = 1;
        this.millis = millis;
        this.primary = firstAction;
        this.secondary = secondAction;
    }

    /**
     * changed is not stored, and invoke passes the fixed updateChangedFlags(49) to OptionCard.
     */
    public TimePickerLambda(ImageVector icon, long millis, Modifier modifier, int changed) {
        this.kind = 0;
        this.primary = icon;
        this.millis = millis;
        this.secondary = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any kind other than 0 or 1 reaches the time branch, and only the kind 2 constructor
        // stores the MutableState objects that branch casts.
        switch (this.kind) {
            case 0:
                OnboardingScreens.OptionCard((ImageVector) this.primary, this.millis, (Modifier) this.secondary, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                CalendarComponents.WeekStrip(this.millis, (Function1) this.primary, (Function1) this.secondary, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                int initialValue = ScheduleScreensKt.INITIAL_VALUE;
                long fallbackMillis = this.millis;
                MutableState timeState = (MutableState) this.primary;
                Long storedMillis = (Long) timeState.getValue();
                // The date comes from timeState if it is set and from millis otherwise, so a
                // second pick keeps the day of the first. The calendar is built with the "pt" and
                // "BR" locale arguments.
                Calendar calendar = Calendars.forLocale(storedMillis != null ? storedMillis.longValue() : fallbackMillis, "pt", "BR");
                calendar.setFirstDayOfWeek(DateUtils.INSTANCE.getFirstDayOfWeek());
                // Picking 14:30 stores exactly 14:30:00.000.
                calendar.set(Calendar.HOUR_OF_DAY, ((Number) first).intValue());
                calendar.set(Calendar.MINUTE, ((Number) second).intValue());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The time is written before confirmedState becomes TRUE, so code that reacts to
                // the flag on the same thread already sees the new millis.
                timeState.setValue(Long.valueOf(calendar.getTimeInMillis()));
                ((MutableState) this.secondary).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
