/*
 * Applies a reminder preset. It passes offset and 0 to DateUtils.withTime on the draft's due day,
 * or on nowMillis when the draft has no due date. It then turns the reminder on, stores the
 * computed time and marks the pending state active.
 */
package app.tasks.ui;

import app.model.DateUtils;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ReminderAction implements Function0 {
  public final int offset;
  public final long nowMillis;
  public final MutableState enabledState;
  public final MutableState timeState;
  public final MutableState pendingState;
      public final TaskDraft reminder;

  public ReminderAction(int i, long j, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, TaskDraft draft) {
    this.reminder = draft;
    this.nowMillis = j;
    this.offset = i;
    this.enabledState = mutableState;
    this.timeState = mutableState2;
    this.pendingState = mutableState3;
  }

  @Override
  public final Object invoke() {

    Long l = this.reminder.due;
    // A draft with a due date keeps the computed time even if that time is already past. Only the
    // no-date case is shifted by the check below.
    long nowMillis = l != null ? l.longValue() : this.nowMillis;
    long scheduledMillis = DateUtils.INSTANCE.withTime(this.offset,0,nowMillis);
    // Without a due date, a time already past today moves to tomorrow.
    if (l == null && scheduledMillis < System.currentTimeMillis()){
      scheduledMillis = DateUtils.INSTANCE.addDays(1, scheduledMillis);
    }
    this.enabledState.setValue(Boolean.TRUE);
    this.timeState.setValue(scheduledMillis);
    QuickAddSheet.setActive(this.pendingState, true);
    return Unit.INSTANCE;
  }
}
