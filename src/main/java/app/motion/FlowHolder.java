package app.motion;

/**
 * Holds one flow reference; the final field is never reassigned.
 */
public final class FlowHolder {
    public final G3.Z_2 flow;

    public FlowHolder(G3.Z_2 flow) {
        this.flow = flow;
    }
}
