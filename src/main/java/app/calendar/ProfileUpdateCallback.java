/*
 * One-argument callback that receives a selected day as a Long and passes it to
 * DateSelection.selectDate. It sends the day together with the captured date, the editable flag
 * and the Compose states for start, page size, end and edit-saved. Unlike DismissAction, where the
 * fixed date doubles as the selected day, here the selected day comes from the caller.
 */
package app.calendar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileUpdateCallback implements Function1 {
    public final int $field;
    public final MutableState $onEditSaved;
    public final MutableIntState $pageSize;
    public final long date;
    public final boolean editable;
    public final MutableLongState startState;
    public final MutableLongState endState;

    public ProfileUpdateCallback(long date, boolean editable, MutableLongState startState, MutableIntState pageSize, MutableLongState endState, MutableState onEditSaved, int field) {
        this.$field = field;
        this.date = date;
        this.editable = editable;
        this.startState = startState;
        this.$pageSize = pageSize;
        this.endState = endState;
        this.$onEditSaved = onEditSaved;
    }

    @Override
    public final Object invoke(Object obj) {
        // Either value of $field makes the same call. The argument must be a non-null Long,
        // otherwise the cast or the unboxing throws.
        switch (this.$field) {
            case 0:
                Long selected = (Long) obj;
                DateSelection.selectDate(this.date, this.editable, this.startState, this.$pageSize, this.endState, this.$onEditSaved, selected.longValue());
                return Unit.INSTANCE;
            default:
                Long picked = (Long) obj;
                DateSelection.selectDate(this.date, this.editable, this.startState, this.$pageSize, this.endState, this.$onEditSaved, picked.longValue());
                return Unit.INSTANCE;
        }
    }
}
