/*
 * Continuation that, on resume, stores the result in i, sets the sign bit of k, and calls j.d
 * again with null, 0.0f, null and itself.
 */
package w32;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class f_2 extends ContinuationImpl {
    public final h_2 j;
    public Object i;
    public int k;

    public f_2(h_2 controller, Continuation continuation) {
        super(continuation);
        j = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i = result;
        k |= Integer.MIN_VALUE;
        return j.d(null, 0.0f, null, this);
    }
}
