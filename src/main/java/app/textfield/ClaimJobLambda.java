package app.textfield;

import base.UnitValue;

import coroutines.ApiCall;
import coroutines.AuthNavigator;
import coroutines.Deferred;
import coroutines.Job;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Coroutine body that launches a new job for a SessionState and tries to claim its activeJob slot.
 */
public final class ClaimJobLambda extends coroutineimpl.ContinuationBase implements w3.BinaryFunction {
    public final SessionState state;
    public Object scope;

    public ClaimJobLambda(SessionState sessionState, continuations.Continuation continuation) {
        super(2, continuation);
        this.state = sessionState;
    }

    @Override
    public final continuations.Continuation createCoroutine(Object obj, continuations.Continuation continuation) {
        ClaimJobLambda lambda = new ClaimJobLambda(this.state, continuation);
        lambda.scope = obj;
        return lambda;
    }

    // Launches a job that takes over the previous one and stores it only while the slot is still free.
    @Override
    public final Object runSuspend(Object obj) {
        app.pin.TaskScreens.throwIfFailure(obj);
        // getAndSet(null) empties the slot first. The previous job, possibly null, is handed to
        // the new work.
        ClaimWork work = new ClaimWork((Job) this.state.activeJob.getAndSet(null), this.state, null);
        AtomicReference atomicReference = this.state.activeJob;
        Deferred deferred = ApiCall.launch((AuthNavigator) this.scope, null, null, work, 3);
        // Retries only while the slot stays empty. If another caller stores a job first, this
        // returns FALSE and the launched job is not stored.
        while (!atomicReference.compareAndSet(null, deferred)) {
            if (atomicReference.get() != null) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so scope is never shared between runs.
        return ((ClaimJobLambda) createCoroutine((AuthNavigator) obj, (continuations.Continuation) obj2)).runSuspend(UnitValue.INSTANCE);
    }
}
