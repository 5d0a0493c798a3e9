package app.alarm

import app.audio.VolumeStep
import kotlin.jvm.internal.Ref

class VolumeRamp : Runnable {
    override fun run() {
        // Each run posts a new step that starts from 0.9, with 12 passed alongside it.
        val f = Ref.FloatRef()
        f.element = 0.9f
        // Hand the next volume step to the main thread.
        AlarmSounds.mainHandler.post(VolumeStep(f, 12))
    }
}
