package app.calendar;

import V.X_2;
import V.c0_2;
import V.d0_2;
import w3.Action1;
import app.core.UnitValue;

/**
 * Forwards a picked day to DateSelection.selectDate along with the captured date, editable flag
 * and states.
 */
public final class ProfileUpdateCallback implements Action1 {
    public final int $field;
    public final X_2 $onEditSaved;
    public final c0_2 $pageSize;
    public final long date;
    public final boolean editable;
    public final d0_2 startState;
    public final d0_2 endState;

    public ProfileUpdateCallback(long date, boolean editable, d0_2 startState, c0_2 pageSize, d0_2 endState, X_2 onEditSaved, int field) {
        this.$field = field;
        this.date = date;
        this.editable = editable;
        this.startState = startState;
        this.$pageSize = pageSize;
        this.endState = endState;
        this.$onEditSaved = onEditSaved;
    }

    /**
     * Both $field branches do the same thing. The argument must be a Long: another type throws
     * ClassCastException, and null throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$field) {
            case 0:
                Long selected = (Long) obj;
                DateSelection.selectDate(this.date, this.editable, this.startState, this.$pageSize, this.endState, this.$onEditSaved, selected.longValue());
                return UnitValue.INSTANCE;
            default:
                Long picked = (Long) obj;
                DateSelection.selectDate(this.date, this.editable, this.startState, this.$pageSize, this.endState, this.$onEditSaved, picked.longValue());
                return UnitValue.INSTANCE;
        }
    }
}
