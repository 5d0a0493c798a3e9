/*
 * Stops the alarm sound player when the Compose effect that returned this result leaves the
 * composition.
 */
package app.settings;

import app.alarm.AlarmSounds;
import androidx.compose.runtime.DisposableEffectResult;

public final class SettingsCallback implements DisposableEffectResult {
    @Override
    public final void dispose() {
        AlarmSounds.INSTANCE.stopPlayer();
    }
}
