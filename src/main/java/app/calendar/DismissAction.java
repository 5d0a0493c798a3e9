/*
 * Zero-argument callback that reapplies a fixed day through DateSelection.selectDate. It passes
 * the captured editable flag and the Compose states for start, page size, end and edit-saved. The
 * stored date is sent both as the first argument and as the selected day.
 */
package app.calendar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final int $field;
    public final MutableState $onEditSaved;
    public final MutableIntState $pageSize;
    public final long date;
    public final boolean editable;
    public final MutableLongState startState;
    public final MutableLongState endState;

    public DismissAction(long date, boolean editable, MutableLongState startState, MutableIntState pageSize, MutableLongState endState, MutableState onEditSaved, int field) {
        this.$field = field;
        this.date = date;
        this.editable = editable;
        this.startState = startState;
        this.$pageSize = pageSize;
        this.endState = endState;
        this.$onEditSaved = onEditSaved;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same selectDate call with the same arguments, so the callback
        // behaves the same for any $field value.
        switch (this.$field) {
            case 0:
                long day = this.date;
                DateSelection.selectDate(day, this.editable, this.startState, this.$pageSize, this.endState, this.$onEditSaved, day);
                return Unit.INSTANCE;
            default:
                long otherDay = this.date;
                DateSelection.selectDate(otherDay, this.editable, this.startState, this.$pageSize, this.endState, this.$onEditSaved, otherDay);
                return Unit.INSTANCE;
        }
    }
}
