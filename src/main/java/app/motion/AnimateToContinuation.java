/*
 * A suspending two-argument function that takes a float and a continuation and reports whether the
 * float is above zero. invoke builds a fresh instance that holds the float through create, then
 * runs its body at once.
 */
package app.motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AnimateToContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The float captured by create and read by invokeSuspend.
     */
    public float L$0;

    public AnimateToContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Object invoke(Object f, Object value) {
        float floatValue = ((Number) f).floatValue();
        Continuation continuation = (Continuation) value;
        return ((AnimateToContinuation) create(floatValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object value, Continuation continuation) {
        AnimateToContinuation animateToContinuation = new AnimateToContinuation(2, continuation);
        animateToContinuation.L$0 = ((Number) value).floatValue();
        return animateToContinuation;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only strictly positive values give TRUE: 0.0 and negatives give FALSE, and so does NaN,
        // because the comparison fails.
        return this.L$0 > 0.0f ? Boolean.TRUE : Boolean.FALSE;
    }
}
