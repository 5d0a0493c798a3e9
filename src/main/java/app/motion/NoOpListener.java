package app.motion;

public final class NoOpListener implements V.E_2 {
    /**
     * Does nothing; fits wherever a V.E_2 is required.
     */
    public final void a() {
    }
}
