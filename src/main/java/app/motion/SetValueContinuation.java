/*
 * A suspending one-argument action that snaps an AnimationStore to a value. It ends any running
 * animation, computes the next value from the requested one, and writes that value to both the
 * holder's state and the store's current value.
 */
package app.motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SetValueContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final Object $value;
    public final AnimationStore this$0;

    public SetValueContinuation(AnimationStore animationStore, Object value, Continuation continuation) {
        super(1, continuation);
        this.this$0 = animationStore;
        this.$value = value;
    }

    /**
     * Builds a fresh instance that reuses the captured store and value with the new continuation.
     * It then runs the body at once and returns Unit, whatever the body returned.
     */
    public final Object invoke(Object value) {
        Continuation continuation = (Continuation) value;
        SetValueContinuation setValueContinuation = new SetValueContinuation(this.this$0, this.$value, continuation);
        Unit unit = Unit.INSTANCE;
        setValueContinuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AnimationStore animationStore = this.this$0;
        AnimationStore.endAnimation(animationStore);
        Object it = AnimationStore.computeNextValue(animationStore, this.$value);
        // Both states receive the same object, so readers of either one see matching values.
        animationStore.holder.state.setValue(it);
        animationStore.currentValue.setValue(it);
        return Unit.INSTANCE;
    }
}
