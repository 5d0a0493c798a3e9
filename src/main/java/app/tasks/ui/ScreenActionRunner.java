/*
 * Callback that hands a task, a coroutine scope, two state holders and a FocusRequester to
 * TaskUi2.onEditModeChanged, tagged with a DefaultStateSource chosen by kind. Only that source
 * differs between the branches.
 */
package app.tasks.ui;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusRequester;
import app.model.TaskItem;
import app.pin.TaskUi2;

public final class ScreenActionRunner implements Function0 {

    public final int kind;
    public final TaskItem task;
    /**
     * A CoroutineScope, forwarded unchanged.
     */
    public final CoroutineScope navigator;
    public final MutableState editState;
    public final MutableState doneState;
    /**
     * A FocusRequester, not a state holder, forwarded unchanged.
     */
    public final FocusRequester textState;

    public ScreenActionRunner(TaskItem task, CoroutineScope navigator, MutableState editState,
                             MutableState doneState, FocusRequester textState, int kind) {
        this.kind = kind;
        this.task = task;
        this.navigator = navigator;
        this.editState = editState;
        this.doneState = doneState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // The mapping does not follow the names' order: kind 0 gives primary, kind 1 gives
        // tertiary, and kind 2 or any other value gives secondary.
        switch (kind) {
            case 0:
                DefaultStateSource source = DefaultStateSource.primary;
                TaskUi2.onEditModeChanged(task, navigator, editState, doneState, textState, source);
                return Unit.INSTANCE;
            case 1:
                DefaultStateSource source2 = DefaultStateSource.tertiary;
                TaskUi2.onEditModeChanged(task, navigator, editState, doneState, textState, source2);
                return Unit.INSTANCE;
            default:
                DefaultStateSource source3 = DefaultStateSource.secondary;
                TaskUi2.onEditModeChanged(task, navigator, editState, doneState, textState, source3);
                return Unit.INSTANCE;
        }
    }
}
