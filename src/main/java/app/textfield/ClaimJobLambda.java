package app.textfield;

import adapters.Coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Coroutine body that launches a new job for a SessionState and tries to claim its activeJob slot.
 */
public final class ClaimJobLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionState state;
    public Object scope;

    public ClaimJobLambda(SessionState sessionState, Continuation continuation) {
        super(2, continuation);
        this.state = sessionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClaimJobLambda lambda = new ClaimJobLambda(this.state, continuation);
        lambda.scope = obj;
        return lambda;
    }

    // Launches a job that takes over the previous one and stores it only while the slot is still free.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getAndSet(null) empties the slot first. The previous job, possibly null, is handed to
        // the new work.
        ClaimWork work = new ClaimWork((Job) this.state.activeJob.getAndSet(null), this.state, null);
        AtomicReference atomicReference = this.state.activeJob;
        Job deferred = Coroutines.launch((CoroutineScope) this.scope, null, null, work, 3);
        // Retries only while the slot stays empty. If another caller stores a job first, this
        // returns FALSE and the launched job is cancelled instead of stored.
        while (!atomicReference.compareAndSet(null, deferred)) {
            if (atomicReference.get() != null) {
                deferred.cancel((CancellationException) null);
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so scope is never shared between runs.
        return ((ClaimJobLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
