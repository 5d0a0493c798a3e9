package app.settings;

import app.alarm.AlarmSounds;
import runtime.DisposeCallback;

/**
 * When this effect leaves the composition, any playback started through AlarmSounds is stopped.
 */
public final class SettingsCallback implements DisposeCallback {
    @Override
    public final void onDispose() {
        AlarmSounds.stopPlayer();
    }
}
