package app.model;

public final class LoadContinuation extends p3.c_2 {
    public int label;
    public Object result;
    public final SessionManager this$0;

    public LoadContinuation(SessionManager sessionManager, p3.c_2 $completion) {
        super($completion);
        this.this$0 = sessionManager;
    }

    /**
     * Stores the result and sets label's top bit, then re-enters refreshSession with itself.
     */
    public final Object g(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(this);
    }
}
