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
    public final TaskItem settings;
    public final Function0 action;

    public StateCollector(TaskItem user, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.settings = user;
        this.action = action;
    }

    @Override
    public final Continuation create(Object authDetails, Continuation continuation) {
        // Each call builds a new collector; the passed value is not stored.
        return new StateCollector(settings, action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit returnType = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        TaskItem user = this.settings;
        // A missing or deleted task runs the action; otherwise nothing happens.
        if (user == null || user.getDeleted()) {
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
