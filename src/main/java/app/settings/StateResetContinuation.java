package app.settings;

import app.async.ApiCall;
import app.async.AuthNavigator;
import app.core.UnitValue;
import app.coroutine.ContinuationBase;
import w3.BinaryFunction;
import app.pin.TaskScreens;

/**
 * Coroutine body that starts a fresh friends load on the captured scope, using the four captured
 * state holders.
 */
public final class StateResetContinuation extends ContinuationBase implements BinaryFunction {
    public final /* synthetic */ AuthNavigator scope;
    public final /* synthetic */ V.X_2 friendsState;
    public final /* synthetic */ V.X_2 incomingState;
    public final /* synthetic */ V.X_2 outgoingState;
    public final /* synthetic */ V.X_2 loadingState;

    public StateResetContinuation(AuthNavigator authNavigator, V.X_2 friendsState, V.X_2 incomingState, V.X_2 outgoingState, V.X_2 loadingState, n3.c_2 continuation) {
        // An arity of 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.scope = authNavigator;
        this.friendsState = friendsState;
        this.incomingState = incomingState;
        this.outgoingState = outgoingState;
        this.loadingState = loadingState;
    }

    @Override
    public final n3.c_2 create(Object value, n3.c_2 continuation) {
        return new StateResetContinuation(this.scope, this.friendsState, this.incomingState, this.outgoingState, this.loadingState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any load is launched.
        TaskScreens.throwIfFailure(result);
        // The load runs as a separate job. This body returns right after launching it, without
        // waiting for it.
        ApiCall.launchJob(this.scope, null, null, new LoadFriendsCoroutine(this.friendsState, this.incomingState, this.outgoingState, this.loadingState, null), 3);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        StateResetContinuation coroutine = (StateResetContinuation) create((AuthNavigator) first, (n3.c_2) second);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The body never suspends, so running it directly with Unit completes it in one call.
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }
}
