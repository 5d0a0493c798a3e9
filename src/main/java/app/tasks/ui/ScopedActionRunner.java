/*
 * Callback that applies its fixed date to the draft through QuickAddSheet.applyDate, passing the
 * due, has-time and deadline state holders. All five switch branches make the identical call, so
 * kind has no effect on what invoke does.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class ScopedActionRunner implements Function0 {

    public final int kind;
    public final long date;
    public final TaskDraft draft;
    public final MutableState dueState;
    public final MutableState hasTimeState;
    public final MutableState deadlineState;

    /**
     * The constructor takes draft last, while applyDate takes it first.
     */
    public ScopedActionRunner(int kind, long date, MutableState dueState, MutableState hasTimeState, MutableState deadlineState, TaskDraft draft) {
        this.kind = kind;
        this.date = date;
        this.draft = draft;
        this.dueState = dueState;
        this.hasTimeState = hasTimeState;
        this.deadlineState = deadlineState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // date is boxed with Long.valueOf on each call, so even a date of 0 reaches
                // applyDate as a non-null Long 0.
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return Unit.INSTANCE;
            case 1:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return Unit.INSTANCE;
            case 2:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return Unit.INSTANCE;
            case 3:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return Unit.INSTANCE;
            default:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return Unit.INSTANCE;
        }
    }
}
