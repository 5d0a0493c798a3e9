package app.screens;

import app.core.UnitValue;
import app.dates.CalendarHelper;
import w3.BinaryFunction;
import app.icons.ListIcons;
import app.material.IconKt;
import app.material.TextKt;
import app.model.DateUtils;
import app.runtime.Composer;
import app.stars.StarIcons;
import app.ui.ModifierCompanion;
import app.util.HashUtils;

import java.util.Calendar;

/**
 * All three bodies share one long. Variants 0 and 1 use it as an icon tint; the default reads it
 * as a time for a calendar.
 */
public final class HeaderTextLambda implements BinaryFunction {
    public final int variant;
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
                if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Variants 0 and 1 differ only in the icon drawn: repeat here, star in 1.
                    IconKt.Icon(ListIcons.repeatIcon(), null, androidx.compose.foundation.layout.d_2.l(ModifierCompanion.INSTANCE, 12), this.value, composer, 432, 0);
                }
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    IconKt.Icon(StarIcons.star(), null, androidx.compose.foundation.layout.d_2.l(ModifierCompanion.INSTANCE, 12), this.value, composer2, 432, 0);
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    long j = this.value;
                    // The calendar is built for the pt-BR locale. The week start is then
                    // overridden with DateUtils.firstDayOfWeek.
                    Calendar calendarLocalizedCalendar = CalendarHelper.localizedCalendar(j, "pt", "BR");
                    calendarLocalizedCalendar.setFirstDayOfWeek(DateUtils.firstDayOfWeek);
                    TextKt.Text(HashUtils.joinNumber(calendarLocalizedCalendar.get(5), "Todo m\u00eas (dia ", ")"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
        }
    }
}
