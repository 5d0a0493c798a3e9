package app.model;

import java.util.List;

public final class ResultContinuation extends p3.c_2 {
    public List L$0;
    public List L$1;
    public List L$2;
    public int label;
    public Object result;
    public final SyncManager this$0;

    public ResultContinuation(SyncManager syncManager, n3.c_2 continuation) {
        super(continuation);
        this.this$0 = syncManager;
    }

    /**
     * Stores the result and sets label's top bit, then re-enters doSync with this same object.
     */
    public final Object g(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doSync(false, this);
    }
}
