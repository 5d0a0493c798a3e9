/*
 * Builds a preset recurrence from an anchor instant and hands it, together with four states, to
 * DateFilterMenu.onDatePicked. Kind 0 creates a weekly rule every 1 week on the anchor's weekday.
 * Any other kind creates a monthly rule every 1 month on the anchor's day of month. The anchor's
 * calendar uses the pt-BR locale and the app's first day of week.
 */
package app.tasks.ui;

import java.util.Calendar;
import java.util.List;

import androidx.compose.runtime.MutableState;
import app.model.DateUtils;
import app.model.Recurrence;
import kotlin.Unit;
import adapters.Calendars;
import kotlin.jvm.functions.Function0;

public final class RecurrenceAction implements Function0 {
  public final long millis;
  public final MutableState dateState;
  public final MutableState timeState;
  public final MutableState repeatState;
  public final MutableState reminderState;

  public final int kind;

  public RecurrenceAction(long j, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int kind) {
    this.kind = kind;
    this.millis = j;
    this.dateState = mutableState;
    this.timeState = mutableState2;
    this.repeatState = mutableState3;
    this.reminderState = mutableState4;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        long j = this.millis;
        MutableState mutableState = this.dateState;
        MutableState mutableState2 = this.timeState;
        MutableState mutableState3 = this.repeatState;
        MutableState mutableState4 = this.reminderState;

        DateUtils recurrenceParser = DateUtils.INSTANCE;
        Calendar calendar = Calendars.forLocale(j, "pt", "BR");
        calendar.setFirstDayOfWeek(DateUtils.INSTANCE.getFirstDayOfWeek());
        String weekly = "weekly";
        // Calendar numbers weekdays from SUNDAY as 1 to SATURDAY as 7, so an anchor on a Wednesday
        // yields the list [4]. The week-start setting does not change this number.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int k = 0;
        List list = kotlin.collections.CollectionsKt.listOf(dayOfWeek);
        Integer l = null;
        DateFilterMenu.onDatePicked(mutableState, mutableState2, mutableState3, mutableState4, recurrenceParser.createRecurrence(weekly, 1, list, l));
        return Unit.INSTANCE;
      default:
        long j2 = this.millis;
        MutableState mutableState5 = this.dateState;
        MutableState mutableState6 = this.timeState;
        MutableState mutableState7 = this.repeatState;
        MutableState mutableState8 = this.reminderState;

        DateUtils recurrenceParser2 = DateUtils.INSTANCE;
        Calendar calendar2 = Calendars.forLocale(j2, "pt", "BR");
        calendar2.setFirstDayOfWeek(DateUtils.INSTANCE.getFirstDayOfWeek());
        // The monthly rule gets an empty weekday list and the day of month instead; an anchor on
        // the 31st passes 31.
        DateFilterMenu.onDatePicked(mutableState5,mutableState6,mutableState7,mutableState8,recurrenceParser2.createRecurrence("monthly", 1, kotlin.collections.CollectionsKt.emptyList(), calendar2.get(Calendar.DAY_OF_MONTH)));

        return Unit.INSTANCE;
    }
  }
}
