/*
 * Draws a calendar icon with a relative-day label for date, using the red from ColorPalette when
 * date falls on an earlier day than reference and tint otherwise.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.model.DateLabels;
import app.model.DateUtils;
import app.pin.TaskUi;
import androidx.compose.runtime.Composer;
import app.icons.StarIcons;

import java.util.List;

public final class DateRangeColorLambda implements Function2 {
    public final long date;
    public final long reference;
    public final long tint;

    public DateRangeColorLambda(long j, long j2, long j3) {
        this.date = j;
        this.reference = j2;
        this.tint = j3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector calendarIcon = StarIcons.calendar();
            List list = DateLabels.INSTANCE.getWeekdayNames();
            long j = this.date;
            // Both timestamps go through DateUtils.startOfDay before the strict less-than test, so
            // equal results keep tint and only a smaller start value for date switches to red.
            TaskUi.IconLabel(calendarIcon, DateLabels.INSTANCE.formatRelativeDay(j), DateUtils.INSTANCE.startOfDay(j) < DateUtils.INSTANCE.startOfDay(this.reference) ? ColorPalette.getRed() : this.tint, 0, composer, 0, 8);
        }
        return Unit.INSTANCE;
    }
}
