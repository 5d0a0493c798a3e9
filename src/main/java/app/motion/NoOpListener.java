package app.motion;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpListener implements DisposableEffectResult {
    /**
     * Does nothing; fits wherever a DisposableEffectResult is required.
     */
    public final void dispose() {
    }
}
