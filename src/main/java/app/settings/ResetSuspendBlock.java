/*
 * Coroutine block that resets an InputState when no project is given. create copies the block with
 * the same project and store for a new continuation. invoke runs that copy straight through
 * invokeSuspend, since the body never suspends.
 */
package app.settings;

import input.InputState;
import app.model.Project;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetSuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Project project;
    public final InputState store;

    public ResetSuspendBlock(Project project, InputState inputState, Continuation continuation) {
        super(2, continuation);
        this.project = project;
        this.store = inputState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance shares the same project and store references; only the continuation
        // differs.
        return new ResetSuspendBlock(this.project, this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value handed in is a failed Result. invoke always passes Unit, which
        // goes through unchanged.
        ResultKt.throwOnFailure(obj);
        // With a non-null project, nothing is reset and the block finishes with Unit.
        if (this.project == null) {
            try {
                // An exception from the reset is caught, and the block still returns Unit.
                InputState.reset(this.store);
                return Unit.INSTANCE;
            } catch (Exception unused) {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope authNavigator = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call builds a new instance and runs it once with Unit as the result.
        ResetSuspendBlock resetSuspendBlock = (ResetSuspendBlock) create(authNavigator, continuation);
        Unit unitValue = Unit.INSTANCE;
        resetSuspendBlock.invokeSuspend(unitValue);
        return unitValue;
    }
}
