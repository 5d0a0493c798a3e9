/*
 * Suspend lambda that copies the task title into result whenever the visible state holds false.
 * create rebuilds it with the same task, both holders and a new continuation, and invoke runs that
 * copy's body immediately with Unit. The body never suspends, so the write is done before invoke
 * returns.
 */
package app.tasks.ui;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model.TaskItem;

public final class VisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskItem task;
    public final MutableState visible;
    public final MutableState result;

    public VisibilityCollector(TaskItem taskItem, MutableState visible, MutableState result, Continuation continuation) {
        super(2, continuation);
        this.task = taskItem;
        this.visible = visible;
        this.result = result;
    }

    @Override
    public final Continuation create(Object permissions, Continuation continuation) {
        MutableState preference = this.visible;
        return new VisibilityCollector(this.task, preference, result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown before any state is read.
        ResultKt.throwOnFailure(obj);
        // visible must hold a non-null Boolean, because unboxing it in the test below throws on
        // null.
        Boolean visible = (Boolean) this.visible.getValue();
        // With visible true nothing is written, and result keeps its earlier value.
        if (!visible) {
            TaskItem taskItem = this.task;
            MutableState FieldState = this.result;
            // When not visible, result takes the task title, so task must be non-null here.
            FieldState.setValue(taskItem.getTitle());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object authDetails, Object passedContinuation) {
        // authDetails must be a CoroutineScope, or the cast throws before g runs.
        VisibilityCollector collector = (VisibilityCollector) create((CoroutineScope) authDetails, (Continuation) passedContinuation);
        Unit instance = Unit.INSTANCE;
        collector.invokeSuspend(instance);
        return instance;
    }
}
