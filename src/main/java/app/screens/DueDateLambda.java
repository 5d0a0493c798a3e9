/*
 * Draws a task's due date as an icon and label: the repeat icon when the task has a recurrence,
 * the default icon when getRecurrence() returns null.
 */
package app.screens;

import app.icons.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.icons.ListIcons;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.model.DateLabels;
import app.model.TaskItem;
import app.pin.TaskUi;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class DueDateLambda implements Function2 {
    public final TaskItem task;
    public final Long date;
    public final long tint;

    public DueDateLambda(TaskItem taskItem, Long l, long j) {
        this.task = taskItem;
        this.date = l;
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TaskItem taskItem = this.task;
            ImageVector repeatIcon = taskItem.getRecurrence() != null ? ListIcons.repeatIcon() : AppIcons.defaultIcon();
            List list = DateLabels.INSTANCE.getWeekdayNames();
            // The label comes from formatDateWithTime, given the boxed date as is and the task's
            // hasTime flag. Unlike the other icon labels in this package, it passes 13 and 3072
            // instead of 0 and 0/8.
            TaskUi.IconLabel(repeatIcon, DateLabels.INSTANCE.formatDateWithTime(this.date, taskItem.getHasTime()), this.tint, 13, composer, 3072, 0);
        }
        return Unit.INSTANCE;
    }
}
