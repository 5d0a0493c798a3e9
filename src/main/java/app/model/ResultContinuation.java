/*
 * Holds suspension state for SyncManager.doSync: three list slots, the step label and the resumed
 * result. Each resume calls doSync again with false and this object.
 */
package app.model;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    /**
     * These three list fields carry values across the suspension points of doSync.
     */
    public List L$0;
    public List L$1;
    public List L$2;
    public int label;
    public Object result;
    public final SyncManager this$0;

    public ResultContinuation(SyncManager syncManager, Continuation continuation) {
        super(continuation);
        this.this$0 = syncManager;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doSync(false, this);
    }
}
