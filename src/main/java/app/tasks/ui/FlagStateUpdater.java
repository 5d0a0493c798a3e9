package app.tasks.ui;

import app.model.Recurrence;

public final class FlagStateUpdater implements w3.f_2 {

    public final V.X_2 changedState;
    public final V.X_2 dateState;
    public final V.X_2 timeState;
    public final V.X_2 confirmedState;
    public final V.X_2 recurrenceState;

    public FlagStateUpdater(V.X_2 changedState, V.X_2 dateState, V.X_2 timeState, V.X_2 confirmedState, V.X_2 recurrenceState) {
        this.changedState = changedState;
        this.dateState = dateState;
        this.timeState = timeState;
        this.confirmedState = confirmedState;
        this.recurrenceState = recurrenceState;
    }

    @Override
    public final Object d(Object dateValue, Object flagValue, Object recurrenceValue) {
        Long date = (Long) dateValue;
        boolean booleanValue = ((Boolean) flagValue).booleanValue();
        Recurrence recurrence = (Recurrence) recurrenceValue;
        // changedState and confirmedState are both set true on every call.
        this.changedState.setValue(Boolean.TRUE);
        this.dateState.setValue(date);
        // A null date always clears the time flag, whatever flagValue says.
        QuickAddSheet.setActive(this.timeState, (date != null) && booleanValue);
        this.confirmedState.setValue(Boolean.TRUE);
        this.recurrenceState.setValue(recurrence);
        return j3.n_2.a;
    }
}
