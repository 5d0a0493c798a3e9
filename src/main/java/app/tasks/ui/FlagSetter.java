/*
 * Small click handler that writes one fixed value into a single MutableState, chosen by kind. Most
 * kinds store Boolean true or false. Some store a fixed string or null, one flips the current
 * Boolean, and kind 7 instead opens a Deadline screen.
 */
package app.tasks.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;
import app.pin.TaskUi2;
import app.screens.Deadline;
import app.screens.HomeNavigator;
import app.settings.StateSetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagSetter implements Function0 {
  public final MutableState state;
  public final int kind;

  public FlagSetter(MutableState state,int idx){
    kind = idx;
    this.state = state;
  }

  @Override
  public Object invoke() {
    MutableState state = this.state;
    switch(kind){
      case 0:
        int i = ScheduleScreensKt.INITIAL_VALUE;
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 1:
        state.setValue("main");
        return Unit.INSTANCE;
      case 2:
        state.setValue("");
        return Unit.INSTANCE;
      case 3:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 4:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 5:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 6:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 7:
        // Opens a Deadline screen seeded with the state's current Long, which may be null, and a
        // StateSetter over the same state as its callback.
        HomeNavigator.addItem(new Deadline((Long) state.getValue(),(Function1) new StateSetter(state,19)));
        return Unit.INSTANCE;
      case 8:
        List examples = QuickAddSheet.EXAMPLES;
        state.setValue("priority");
        return Unit.INSTANCE;
      case 9:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 10:
        TaskUi2.setFlag(state,true);
        return Unit.INSTANCE;
      case 11:
        TaskUi2.setFlag(state,false);
        return Unit.INSTANCE;
      case 12:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 13:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 14:
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 15:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 16:
        // This unboxes the current value, so the state must hold a non-null Boolean; a null value
        // throws.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
      case 17:
        state.setValue(null);
        return Unit.INSTANCE;
      // Any kind not listed above, including negative ones, writes false.
      default:
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
  }

}
