package app.tasks.ui;

import app.model.TaskItem;
import app.pin.TaskUi2;

public final class ScreenActionRunner implements w3.a_2 {

    public final int kind;
    public final TaskItem task;
    public final G3.v_2 navigator;
    public final V.X_2 editState;
    public final V.X_2 doneState;
    public final m0.m_2 textState;

    /**
     * kind is the last constructor argument.
     */
    public ScreenActionRunner(TaskItem task, G3.v_2 navigator, V.X_2 editState,
                             V.X_2 doneState, m0.m_2 textState, int kind) {
        this.kind = kind;
        this.task = task;
        this.navigator = navigator;
        this.editState = editState;
        this.doneState = doneState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // kind picks the DefaultStateSource: 0 gives primary, 1 gives tertiary, and any other
        // value gives secondary.
        switch (kind) {
            case 0:
                DefaultStateSource source = DefaultStateSource.primary;
                TaskUi2.onEditModeChanged(task, navigator, editState, doneState, textState, source);
                return j3.n_2.a;
            case 1:
                DefaultStateSource source2 = DefaultStateSource.tertiary;
                TaskUi2.onEditModeChanged(task, navigator, editState, doneState, textState, source2);
                return j3.n_2.a;
            default:
                DefaultStateSource source3 = DefaultStateSource.secondary;
                TaskUi2.onEditModeChanged(task, navigator, editState, doneState, textState, source3);
                return j3.n_2.a;
        }
    }
}
