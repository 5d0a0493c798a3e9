package app.screens;

import app.core.UnitValue;
import w3.BinaryFunction;
import app.list.IconPainter;
import app.model.DateLabels;
import app.model.DateUtils;
import app.pin.TaskUi;
import app.runtime.Composer;
import app.taskicons.TaskIcons;

import java.util.List;

public final class DateRangeColorLambda implements BinaryFunction {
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
        if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            IconPainter calendarIcon = TaskIcons.calendarIcon();
            List list = DateLabels.weekdayNames;
            long j = this.date;
            // Dates are compared by start of day, so the hour never matters. A date at 23:00
            // yesterday against a reference at 08:00 today takes colorF. A date earlier on the
            // same day keeps the tint.
            TaskUi.IconLabel(calendarIcon, DateLabels.formatRelativeDay(j), DateUtils.startOfDay(j) < DateUtils.startOfDay(this.reference) ? ColorPalette.colorF : this.tint, 0, composer, 0, 8);
        }
        return UnitValue.INSTANCE;
    }
}
