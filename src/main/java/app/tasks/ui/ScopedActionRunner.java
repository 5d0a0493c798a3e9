package app.tasks.ui;

public final class ScopedActionRunner implements w3.a_2 {

    public final int kind;
    public final long date;
    public final TaskDraft draft;
    public final V.X_2 dueState;
    public final V.X_2 hasTimeState;
    public final V.X_2 deadlineState;

    /**
     * draft comes last here, but applyDate receives it first.
     */
    public ScopedActionRunner(int kind, long date, V.X_2 dueState, V.X_2 hasTimeState, V.X_2 deadlineState, TaskDraft draft) {
        this.kind = kind;
        this.date = date;
        this.draft = draft;
        this.dueState = dueState;
        this.hasTimeState = hasTimeState;
        this.deadlineState = deadlineState;
    }

    @Override
    public final Object invoke() {
        // Every kind, including unknown ones, makes the same applyDate call with the captured date
        // boxed as a Long, so kind never changes the outcome; only date and the three states do.
        switch (this.kind) {
            case 0:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return j3.n_2.a;
            case 1:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return j3.n_2.a;
            case 2:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return j3.n_2.a;
            case 3:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return j3.n_2.a;
            default:
                QuickAddSheet.applyDate(this.draft, this.dueState, this.hasTimeState, this.deadlineState, Long.valueOf(this.date));
                return j3.n_2.a;
        }
    }
}
