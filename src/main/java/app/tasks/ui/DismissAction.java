/*
 * Callback that first sets state to false, then asks TaskStore to duplicate (mode 0) or delete
 * (any other mode) the task identified by query, and finally runs next.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.TaskStore;
import app.pin.TaskUi2;

public final class DismissAction implements Function0 {

    public final int mode;
    public final String query;
    public final Function0 next;
    public final MutableState state;

    public DismissAction(String query, Function0 next, MutableState state, int mode) {
        this.mode = mode;
        this.query = query;
        this.next = next;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.next;
        String str = this.query;
        MutableState state = this.state;
        Unit unit = Unit.INSTANCE;
        // Both branches keep the same order: state false, then the store call, then next. Mode 0
        // clears the state through TaskUi2.setFlag, while the default writes Boolean.FALSE
        // directly.
        switch (this.mode) {
            case 0:
                TaskUi2.setFlag(state, false);
                TaskStore.INSTANCE.duplicateTask(str);
                action.invoke();
                return unit;
            default:
                state.setValue(Boolean.FALSE);
                TaskStore store = TaskStore.INSTANCE;
                TaskStore.INSTANCE.deleteTask(str);
                action.invoke();
                return unit;
        }
    }
}
