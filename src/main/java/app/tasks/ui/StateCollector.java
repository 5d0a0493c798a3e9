/*
 * Suspend lambda that runs action when the captured task is missing or marked deleted. invoke
 * builds a fresh copy through create and runs its body at once with Unit. The body has no
 * suspension point, so it finishes within that call.
 */
package app.tasks.ui;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.model.TaskItem;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskItem task;
    public final Function0 action;

    public StateCollector(TaskItem task, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.action = action;
    }

    @Override
    public final Continuation create(Object authDetails, Continuation continuation) {
        return new StateCollector(task, action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit returnType = Unit.INSTANCE;
        // Rethrows if obj is a failed Result; Unit passes through.
        ResultKt.throwOnFailure(obj);
        TaskItem task = this.task;
        // A null task counts as gone too: a null task or getDeleted() true runs action once, and a
        // live task does nothing.
        if (task == null || task.getDeleted()) {
            this.action.invoke();
        }
        return returnType;
    }


    @Override
    public final Object invoke(Object authDetails, Object passedContinuation) {
        // authDetails must be a CoroutineScope, or the cast throws even though e ignores it.
        StateCollector collector = (StateCollector) create((CoroutineScope) authDetails, (Continuation) passedContinuation);
        Unit instance = Unit.INSTANCE;
        // g runs right away with Unit.INSTANCE, and that same value is returned.
        collector.invokeSuspend(instance);
        return instance;
    }
}
