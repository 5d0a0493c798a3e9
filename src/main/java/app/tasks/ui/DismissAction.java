package app.tasks.ui;

import app.model.TaskStore;
import app.pin.TaskUi2;

public final class DismissAction implements w3.a_2 {

    public final int mode;
    public final String query;
    public final w3.a_2 next;
    public final V.X_2 state;

    public DismissAction(String query, w3.a_2 next, V.X_2 state, int mode) {
        this.mode = mode;
        this.query = query;
        this.next = next;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        w3.a_2 action = this.next;
        String str = this.query;
        V.X_2 state = this.state;
        j3.n_2 unit = j3.n_2.a;
        switch (this.mode) {
            case 0:
                // mode 0 clears the flag through setFlag and duplicates the task named by query.
                TaskUi2.setFlag(state, false);
                TaskStore.INSTANCE.duplicateTask(str);
                // next always runs after the store call.
                action.invoke();
                return unit;
            default:
                // Any other mode clears the state directly and deletes the task.
                state.setValue(Boolean.FALSE);
                TaskStore store = TaskStore.INSTANCE;
                TaskStore.deleteTask(str);
                action.invoke();
                return unit;
        }
    }
}
