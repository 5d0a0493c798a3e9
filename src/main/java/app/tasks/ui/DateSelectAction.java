/*
 * Callback that commits one shortcut date for a schedule. Invoking it calls
 * ScheduleScreensKt.confirmSchedule with the task, the pick callback, the due, time and repeat
 * states and the stored instant boxed as a Long. DateShortcutsContent creates one per date row and
 * keeps it remembered across recompositions.
 */
package app.tasks.ui;

import app.screens.Schedule;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DateSelectAction implements Function0 {
  public final long millis;
  public final Schedule task;
  public final Function0 onPick;

  public final int kind;

  /**
   * The state fields are assigned here even though they are declared below the constructor, and
   * each reference is kept as given.
   */
  public DateSelectAction(long j, Schedule schedule, Function0 action, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
    this.kind = kind;
    this.millis = j;
    this.task = schedule;
    this.onPick = action;
    this.dueState = mutableState;
    this.timeState = mutableState2;
    this.repeatState = mutableState3;
  }

  public final MutableState timeState;
  public final MutableState repeatState;
  public final MutableState dueState;

  @Override
  public final Object invoke() {
    // Every branch makes the same call, so kind only tells instances apart and the committed date
    // comes from millis alone.
    switch (kind) {
      case 0:
        ScheduleScreensKt.confirmSchedule(this.task,this.onPick,this.dueState,this.timeState,this.repeatState,Long.valueOf(this.millis));
        return Unit.INSTANCE;
      case 1:
        ScheduleScreensKt.confirmSchedule(this.task,this.onPick,this.dueState,this.timeState,this.repeatState,Long.valueOf(this.millis));
        return Unit.INSTANCE;
      case 2:
        ScheduleScreensKt.confirmSchedule(this.task,this.onPick,this.dueState,this.timeState,this.repeatState,Long.valueOf(this.millis));
        return Unit.INSTANCE;
      default:
        ScheduleScreensKt.confirmSchedule(this.task,this.onPick,this.dueState,this.timeState,this.repeatState,Long.valueOf(this.millis));
        return Unit.INSTANCE;
    }
  }
}
