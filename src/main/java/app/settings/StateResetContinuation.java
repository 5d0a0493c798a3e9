/*
 * Coroutine body that starts a second coroutine, LoadFriendsCoroutine, on the captured scope and
 * then finishes. The second coroutine gets the friends, incoming, outgoing and loading states.
 * create copies the five captured values into a fresh instance bound to a new continuation. invoke
 * builds that instance through create and runs its body once directly.
 */
package app.settings;

import adapters.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

public final class StateResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ MutableState friendsState;
    public final /* synthetic */ MutableState incomingState;
    public final /* synthetic */ MutableState outgoingState;
    public final /* synthetic */ MutableState loadingState;

    public StateResetContinuation(CoroutineScope authNavigator, MutableState friendsState, MutableState incomingState, MutableState outgoingState, MutableState loadingState, Continuation continuation) {
        // The arity 2 matches invoke receiving a scope and a continuation.
        super(2, continuation);
        this.scope = authNavigator;
        this.friendsState = friendsState;
        this.incomingState = incomingState;
        this.outgoingState = outgoingState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateResetContinuation(this.scope, this.friendsState, this.incomingState, this.outgoingState, this.loadingState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before any new coroutine is launched.
        ResultKt.throwOnFailure(result);
        Coroutines.launch(this.scope, null, null, new LoadFriendsCoroutine(this.friendsState, this.incomingState, this.outgoingState, this.loadingState, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The scope argument is cast but not used, since create keeps the captured scope. Unit is
        // passed as the resume value, so the failure check in invokeSuspend always passes on this
        // path.
        StateResetContinuation coroutine = (StateResetContinuation) create((CoroutineScope) first, (Continuation) second);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }
}
