package app.textfield;

import runtime.FloatState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * activeJob is null when no job runs; the offset starts at 0.
 */
public final class SessionState {
    public final AtomicReference activeJob;
    public final boolean enabled;
    public final FloatState offsetAnimatable;

    public SessionState(boolean enabled) {
        this.enabled = enabled;
        this.activeJob = new AtomicReference(null);
        this.offsetAnimatable = new FloatState(0.0f);
    }
}
