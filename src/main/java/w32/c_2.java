/*
 * Continuation that, when resumed, saves the result in j, sets the top bit of l and calls k.c
 * again with null, 0.0f, null and itself.
 */
package w32;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class c_2 extends ContinuationImpl {
    public final h_2 k;
    public Function1 i;
    public Object j;
    public int l;

    public c_2(h_2 controller, Continuation continuation) {
        super(continuation);
        k = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j = result;
        // The top bit is ORed in, so an l of 1 becomes -2147483647.
        l |= Integer.MIN_VALUE;
        return k.c(null, 0.0f, null, this);
    }
}
