/*
 * Holds suspension state for SessionManager.refreshSession: the step label and the resumed result.
 * On resume it re-enters refreshSession, passing itself.
 */
package app.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SessionManager this$0;

    public LoadContinuation(SessionManager sessionManager, Continuation $completion) {
        super($completion);
        this.this$0 = sessionManager;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so refreshSession continues from its
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(this);
    }
}
