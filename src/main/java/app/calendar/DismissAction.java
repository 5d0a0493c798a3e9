package app.calendar;

import V.X_2;
import V.c0_2;
import V.d0_2;
import w3.Action;
import app.core.UnitValue;

/**
 * Like ProfileUpdateCallback but takes no argument. The captured date is used both as the first
 * parameter and as the selected day.
 */
public final class DismissAction implements Action {
    public final int $field;
    public final X_2 $onEditSaved;
    public final c0_2 $pageSize;
    public final long date;
    public final boolean editable;
    public final d0_2 startState;
    public final d0_2 endState;

    public DismissAction(long date, boolean editable, d0_2 startState, c0_2 pageSize, d0_2 endState, X_2 onEditSaved, int field) {
        this.$field = field;
        this.date = date;
        this.editable = editable;
        this.startState = startState;
        this.$pageSize = pageSize;
        this.endState = endState;
        this.$onEditSaved = onEditSaved;
    }

    /**
     * Every $field value takes the same path, so the field has no effect on the outcome.
     */
    @Override
    public final Object invoke() {
        switch (this.$field) {
            case 0:
                long day = this.date;
                DateSelection.selectDate(day, this.editable, this.startState, this.$pageSize, this.endState, this.$onEditSaved, day);
                return UnitValue.INSTANCE;
            default:
                long otherDay = this.date;
                DateSelection.selectDate(otherDay, this.editable, this.startState, this.$pageSize, this.endState, this.$onEditSaved, otherDay);
                return UnitValue.INSTANCE;
        }
    }
}
