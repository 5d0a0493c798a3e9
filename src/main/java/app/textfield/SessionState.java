/*
 * Holds a session's enabled flag, an atomic slot for the current job that starts empty, and a
 * snapshot float starting at 0.
 */
package app.textfield;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionState {
    /**
     * Null means no job is held; compare-and-set on it decides which job is stored.
     */
    public final AtomicReference activeJob;
    public final boolean enabled;
    public final MutableFloatState offsetAnimatable;

    public SessionState(boolean enabled) {
        this.enabled = enabled;
        this.activeJob = new AtomicReference(null);
        this.offsetAnimatable = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    }
}
