/*
 * Click handler with three behaviours, picked by the constructor used. Kind 0 opens a Schedule
 * screen seeded from a TaskDraft's due date, time flag and recurrence, with a FlagStateUpdater
 * over five states as its callback. Kind 1 sets a flag and switches a task into edit mode with the
 * tertiary default source. Kind 2 switches into edit mode for one subtask's id. The generic fields
 * hold different types per kind, so each cast in invoke depends on the matching constructor.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import app.model.Subtask;
import app.model.TaskItem;
import app.model.Recurrence;
import app.pin.TaskUi2;
import app.screens.HomeNavigator;
import app.screens.Schedule;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
  public final int kind;
  public final MutableState stateA;
  public final Object arg0;
  public final Object arg1;
  public final MutableState stateB;
  public final Object arg2;
  public final Object arg3;

  public DeferredAction(CoroutineScope arg1,MutableState arg2,MutableState arg3,MutableState stateB2,FocusRequester arg5,TaskItem arg0) {
    this.kind = 1;
    this.stateA = arg2;
    this.arg0 = arg0;
    this.arg1 = arg1;
    this.stateB = arg3;
    this.arg2 = stateB2;
    this.arg3 = arg5;
  }

  public DeferredAction(Subtask arg0,TaskItem stateB2,CoroutineScope arg1,MutableState arg2,MutableState arg4,FocusRequester arg5) {
    this.kind = 2;
    this.arg0 = arg0;
    this.arg2 = stateB2;
    this.arg1 = arg1;
    this.stateA = arg2;
    this.stateB = arg4;
    this.arg3 = arg5;
  }

  /**
   * Parameter names do not follow position here. The second through sixth arguments land in
   * stateA, stateB, arg2, arg1 and arg3, which is the order FlagStateUpdater receives them.
   */
  public DeferredAction(TaskDraft arg0,MutableState arg2,MutableState arg3,MutableState stateB2,MutableState arg1,MutableState arg5) {
    this.kind = 0;
    this.arg0 = arg0;
    this.stateA = arg2;
    this.stateB = arg3;
    this.arg2 = stateB2;
    this.arg1 = arg1;
    this.arg3 = arg5;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0:
        TaskDraft draft = (TaskDraft) this.arg0;
        FlagStateUpdater flagUpdater = new FlagStateUpdater(this.stateA,this.stateB,(MutableState) this.arg2,(MutableState) this.arg1,(MutableState) this.arg3);
        boolean hasTime= draft.hasTime;
        Long due = draft.due;
        Recurrence recurrenceValue = draft.recurrence;
        HomeNavigator.addItem(new Schedule(due,hasTime,recurrenceValue,false,flagUpdater));
        return unit;
      case 1:
        Boolean mt = Boolean.TRUE;
        // The flag is written before onEditModeChanged is called.
        this.stateA.setValue(mt);
        DefaultStateSource source = DefaultStateSource.tertiary;
        TaskUi2.onEditModeChanged((TaskItem) this.arg0,(CoroutineScope) this.arg1,this.stateB,(MutableState) this.arg2,(FocusRequester) this.arg3,source);
        return unit;
      default:
        String subtaskId = ((Subtask) this.arg0).getId();
        EditSubtaskAction action = new EditSubtaskAction(subtaskId);
        TaskItem task = (TaskItem) this.arg2;
        MutableState stateB = this.stateB;
        FocusRequester textField = (FocusRequester) this.arg3;
        // Here arg2 holds the TaskItem, and stateA is passed ahead of stateB, unlike kind 1, which
        // passes stateB and arg2.
        TaskUi2.onEditModeChanged(task,(CoroutineScope) this.arg1,this.stateA, stateB,textField,action);
        return unit;
    }
  }
}
