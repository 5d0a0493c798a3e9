package app.audio

import app.alarm.AlarmSounds
import kotlin.jvm.internal.Ref

/**
 * One step of the sound preview's fade-out: sets the player to [volume], lowers it by an equal
 * share for each of the [stepsLeft] steps and posts the next step; after the last one the preview
 * stops. Does nothing once the preview was stopped or replaced.
 */
class VolumeStep(private val volume: Ref.FloatRef, private val stepsLeft: Int) : Runnable {
    override fun run() {
        val player = AlarmSounds.player ?: return
        if (stepsLeft <= 0 || volume.element <= 0f) {
            AlarmSounds.stopPlayer()
            return
        }
        // A player released in the meantime throws; the fade simply ends.
        try {
            player.setVolume(volume.element, volume.element)
        } catch (_: IllegalStateException) {
            return
        }
        volume.element -= volume.element / stepsLeft
        AlarmSounds.mainHandler.postDelayed(VolumeStep(volume, stepsLeft - 1), 100L)
    }
}
