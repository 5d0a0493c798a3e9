package app.alarm

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.delay

object AlarmSounds {

    /**
     * The selectable ringtones. `resId == null` means "use the device default
     * sound". The others are raw resource ids of bundled sounds.
     */
    val ringtones = listOf(
        AlarmSoundDef("classico", "Taskly Clássico", "O toque original do TASKLY", 2131623936),
        AlarmSoundDef("aurora", "Aurora", "Arpejo luminoso de sinos que sobe", 2131623938),
        AlarmSoundDef("cristal", "Cristal", "Taças de cristal, delicado e elegante", 2131623940),
        AlarmSoundDef("brisa", "Brisa", "Marimba alegre e leve", 2131623939),
        AlarmSoundDef("neon", "Neon", "Sintetizador eletrônico moderno", 2131623943),
        AlarmSoundDef("gota", "Gota", "Gotas d’água melódicas", 2131623942),
        AlarmSoundDef("pulso", "Pulso", "Bipe digital que intensifica", 2131623944),
        AlarmSoundDef("zen", "Zen", "Tigela tibetana, calmo e profundo", 2131623945),
        AlarmSoundDef("despertar", "Despertar", "Despertador clássico, para quem tem sono pesado", 2131623941),
        AlarmSoundDef("sistema", "Padrão do celular", "Som padrão do Android", null),
    )

    /**
     * Unknown ids fall back to the first entry, so an outdated saved id still plays a sound.
     */
    fun find(id: String): AlarmSoundDef = ringtones.firstOrNull { it.id == id } ?: ringtones[0]

    // The sound currently playing, if any.
    var player: MediaPlayer? = null
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Plays sound [id] as a preview: any preview still playing stops first, and after 4 s the
     * volume ramp fades it out and stops it. A sound that can't be played is skipped.
     */
    fun preview(context: Context, id: String) {
        // Stops any preview still playing before a new one starts.
        stopPlayer()
        var p: MediaPlayer? = null
        try {
            p = MediaPlayer()
            p.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            p.setDataSource(context, resolveUri(context, id, true))
            p.setVolume(0.9f, 0.9f)
            p.prepare()
            p.start()
            player = p
            mainHandler.postDelayed(VolumeRamp(), 4000L)
        } catch (_: Exception) {
            if (p !== player) p?.release()
        }
    }

    /** Suspends until no preview is playing any more. */
    suspend fun awaitPreviewEnd() {
        while (player != null) delay(100L)
    }

    fun stopPlayer() {
        // Clears every pending main-handler callback, including queued volume steps, before the
        // player is released.
        mainHandler.removeCallbacksAndMessages(null)
        player?.let {
            // stop() can throw in some player states, and release() must still run.
            try { it.stop() } catch (_: Exception) {}
            it.release()
        }
        player = null
    }

    /**
     * If the device has no default sound, the URI points at 2131623936, the first bundled
     * ringtone.
     */
    fun resolveUri(context: Context, id: String, isAlarm: Boolean): Uri {
        val def = find(id)
        def.res?.let { return Uri.parse("android.resource://${context.packageName}/$it") }
        // "Padrão do celular" — fall back to the device default sound.
        return RingtoneManager.getDefaultUri(if (isAlarm) RingtoneManager.TYPE_ALARM else RingtoneManager.TYPE_NOTIFICATION)
            ?: Uri.parse("android.resource://${context.packageName}/2131623936")
    }
}
