/*
 * Click handler for a task's date and time controls, with the behaviour fixed by the constructor
 * used. Kind 0 opens a time picker preset to the hour and minute of the current date value and
 * hands the chosen time to a TimePickerLambda. Kind 1 marks the date as set, stores the fixed
 * instant and activates a third state. contextOrState holds a Context for kind 0 and a
 * MutableState for kind 1, so the cast in invoke must match the constructor.
 */
package app.tasks.ui;

import android.content.Context;

import java.util.Calendar;

import androidx.compose.runtime.MutableState;
import app.model.DateUtils;
import app.onboarding.TimePickerLambda;
import app.pin.TaskScreens;
import app.pin.TaskUi2;
import kotlin.Unit;
import adapters.Calendars;
import kotlin.jvm.functions.Function0;

public final class DatePickerAction implements Function0 {
  public final int kind;
  public final long millis;
  public final MutableState dateState;
  public final MutableState timeState;
  public final Object contextOrState;

  public DatePickerAction(long j, MutableState mutableState,MutableState handler,MutableState dialogVisible) {
    this.kind = 1;
    this.millis = j;
    this.dateState = mutableState;
    this.timeState = handler;
    this.contextOrState = dialogVisible;
  }

  public DatePickerAction(long j, Context currentContext, MutableState mutableState,MutableState mutableState2) {
    this.kind = 0;
    this.millis = j;
    this.contextOrState = currentContext;
    this.dateState = mutableState;
    this.timeState = mutableState2;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        long j = this.millis;
        Context context = (Context) this.contextOrState;
        MutableState mutableState = this.dateState;
        MutableState mutableState2 = this.timeState;
        int i = ScheduleScreensKt.INITIAL_VALUE;

        Long l = (Long) mutableState.getValue();
        // A null date falls back to the construction-time millis. For example, with no value and
        // millis at 14:30 local time, the picker opens at hour 14, minute 30.
        long longValue = l != null ? l : j;
        Calendar calendar = Calendars.forLocale(longValue, "pt", "BR");
        calendar.setFirstDayOfWeek(DateUtils.INSTANCE.getFirstDayOfWeek());
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        Calendar calendar2 = Calendars.forLocale(longValue, "pt", "BR");
        calendar2.setFirstDayOfWeek(DateUtils.INSTANCE.getFirstDayOfWeek());
        TaskScreens.showTimePicker(context, hourOfDay, calendar2.get(Calendar.MINUTE), new TimePickerLambda(j, mutableState, mutableState2));
        return Unit.INSTANCE;
      }
      default: {
        TaskUi2.setFlag(this.dateState, true);
        // The instant stored here is the one given at construction, not the current value of any
        // state.
        Long l = this.millis;
        this.timeState.setValue(l);
        QuickAddSheet.setActive((MutableState) this.contextOrState, true);
        return Unit.INSTANCE;
      }
    }
  }
}
