package app.screens;

import adapters.Calendars;
import adapters.Material3;
import adapters.Modifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.icons.ListIcons;
import app.model.DateUtils;
import androidx.compose.runtime.Composer;
import app.icons.StarIcons;
import androidx.compose.ui.Modifier;

import java.util.Calendar;

public final class HeaderTextLambda implements Function2 {
    public final int variant;
    /**
     * Means different things by variant: for 0 and 1 it is handed to Material3.Icon next to the
     * icon, and for other variants it is a timestamp given to Calendars.forLocale.
     */
    public final long value;

    public HeaderTextLambda(long j, int i) {
        this.variant = i;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(ListIcons.repeatIcon(), null, Modifiers.size(Modifier.Companion, 12), this.value, composer, 432, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Material3.Icon(StarIcons.star(), null, Modifiers.size(Modifier.Companion, 12), this.value, composer2, 432, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    long j = this.value;
                    Calendar calendarLocalizedCalendar = Calendars.forLocale(j, "pt", "BR");
                    calendarLocalizedCalendar.setFirstDayOfWeek(DateUtils.INSTANCE.getFirstDayOfWeek());
                    Material3.Text("Todo m\u00eas (dia " + calendarLocalizedCalendar.get(Calendar.DAY_OF_MONTH) + ")", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
