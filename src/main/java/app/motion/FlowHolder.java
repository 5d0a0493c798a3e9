/*
 * Wraps one Flow in a final field so it can be passed around as a single value.
 */
package app.motion;

import kotlinx.coroutines.flow.Flow;

public final class FlowHolder {
    public final Flow flow;

    public FlowHolder(Flow flow) {
        this.flow = flow;
    }
}
