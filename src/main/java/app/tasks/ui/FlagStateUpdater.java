/*
 * Three-argument callback that stores a picked date, a time flag and a recurrence into the
 * quick-add state holders. changedState and confirmedState are both set to true on every call.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.model.Recurrence;

public final class FlagStateUpdater implements Function3 {

    public final MutableState changedState;
    public final MutableState dateState;
    public final MutableState timeState;
    public final MutableState confirmedState;
    public final MutableState recurrenceState;

    public FlagStateUpdater(MutableState changedState, MutableState dateState, MutableState timeState, MutableState confirmedState, MutableState recurrenceState) {
        this.changedState = changedState;
        this.dateState = dateState;
        this.timeState = timeState;
        this.confirmedState = confirmedState;
        this.recurrenceState = recurrenceState;
    }

    @Override
    public final Object invoke(Object dateValue, Object flagValue, Object recurrenceValue) {
        Long date = (Long) dateValue;
        // flagValue must be a non-null Boolean or the unboxing throws; dateValue may be null.
        boolean booleanValue = ((Boolean) flagValue).booleanValue();
        Recurrence recurrence = (Recurrence) recurrenceValue;
        this.changedState.setValue(Boolean.TRUE);
        this.dateState.setValue(date);
        // The time state turns on only when a date exists and the flag is true, so a null date
        // with flag true gives false.
        QuickAddSheet.setActive(this.timeState, (date != null) && booleanValue);
        this.confirmedState.setValue(Boolean.TRUE);
        this.recurrenceState.setValue(recurrence);
        return Unit.INSTANCE;
    }
}
