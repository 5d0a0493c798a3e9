/*
 * Rings the alarm held in AlarmStore.currentAlarm as a foreground service. Each start command
 * posts an ongoing full-screen notification with Done, Snooze and Stop actions. If the alarm
 * belongs to a different task than the one already set up and is marked ringing, the service also
 * takes a wake lock, audio focus, a looping MediaPlayer and a repeating vibration. stopAlarm
 * releases all of these and is called by the silence action and by onDestroy. A five-minute timer
 * on the main-thread handler marks the alarm missed and stops the service, and the alarm activity
 * opens once App.ready is true.
 */
package br.com.zenteria.h6list.alarm

import app.textfield.ApiCompat
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationCompat
import br.com.zenteria.h6list.App
import br.com.zenteria.h6list.R
import app.pin.TaskUi
import app.alarm.AlarmKind
import app.alarm.AlarmSounds
import app.alarm.AlarmStore
import app.model.Settings
import kotlin.time.Duration.Companion.minutes

/**
 * Foreground service that rings for the alarm held in AlarmStore.currentAlarm. Only one task
 * rings at a time, tracked by currentTaskId.
 */
class AlarmRingService : Service() {

    /**
     * Holds only the five-minute timeout, so clearing all its callbacks in stopAlarm cancels that
     * timeout.
     */
    val handler = Handler(Looper.getMainLooper())
    var mediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Task whose sound was last set up; a repeated start for the same id skips setup, so it
     * neither restarts the sound nor resets the timeout.
     */
    var currentTaskId: String? = null
    var audioFocusRequest: AudioFocusRequest? = null

    // ====================================================================
    // LIMPEZA
    // ====================================================================

    fun stopAlarm() {
        // Cancelling the pending timeout first means an alarm the user stopped is not later
        // reported as missed.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.apply {
            // Errors from stop are swallowed so release still runs and the player is freed.
            try {
                stop()
            } catch (e: Exception) {
            }
            release()
        }
        mediaPlayer = null
        vibrator?.cancel()
        vibrator = null
        audioFocusRequest?.let {
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocusRequest(it)
        }
        audioFocusRequest = null
        // Released only if still held, because its own timeout may already have released it and
        // releasing an unheld wake lock throws.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopAlarm()
        currentTaskId = null
        super.onDestroy()
    }

    // ====================================================================
    // COMANDOS
    // ====================================================================

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        App.appInitializer.init(applicationContext)
        // With no current alarm there is nothing to show, so the service stops itself and asks not
        // to be recreated.
        val alarm = AlarmStore.currentAlarm.value ?: run { stopSelf(); return START_NOT_STICKY }
        val snoozeMinutes = Settings.getInt("defaultSnooze", 15)

        val titleText = "${if (alarm.kind == AlarmKind.REMINDER) "🔔" else "⏰"} ${alarm.title}"

        // startForeground and the fallback notify both use id 4242, so either path shows the same
        // entry; swiping it away sends the same STOP intent as the Stop button.
        val notification = NotificationCompat.Builder(this, "h6_alarm")
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(0xFFF28C38.toInt())
            .setContentTitle(titleText)
            .setContentText(alarm.body)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(true)
            .setGroup("task_${alarm.taskId}")
            .setContentIntent(TaskUi.alarmPendingIntent(this, alarm.taskId, true))
            .setFullScreenIntent(TaskUi.alarmPendingIntent(this, alarm.taskId, true), true) // ✅ Abre a tela do Alarme Ativo!
            .setDeleteIntent(TaskUi.actionPendingIntent(this, "br.com.zenteria.h6list.STOP", alarm.taskId, 0))
            .addAction(0, "Concluir ✓", TaskUi.actionPendingIntent(this, "br.com.zenteria.h6list.DONE", alarm.taskId, 0))
            .addAction(
                0,
                TaskUi.snoozeLabel(snoozeMinutes),
                TaskUi.actionPendingIntent(this, "br.com.zenteria.h6list.SNOOZE", alarm.taskId, snoozeMinutes)
            )
            .addAction(0, "Parar", TaskUi.actionPendingIntent(this, "br.com.zenteria.h6list.STOP", alarm.taskId, 0))
            .build()

        val fgsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        } else {
            0
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(4242, notification, fgsType)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(4242, notification, fgsType)
            } else {
                startForeground(4242, notification)
            }
        } catch (e: Exception) {
            // If the foreground start is refused, the notification is still posted so the alarm
            // stays visible.
            TaskUi.notifyCompat(this, 4242, notification)
        }

        // Silencing releases sound, vibration, focus and the wake lock but leaves currentTaskId
        // set, so a later start for the same task will not ring again.
        if (intent?.action == "br.com.zenteria.h6list.RING_SILENCE") {
            stopAlarm()
        } else {
            if (currentTaskId != alarm.taskId) {
                stopAlarm()
                currentTaskId = alarm.taskId

                // A non-ringing alarm gets only the notification and the activity, with no sound,
                // vibration, wake lock or timeout.
                if (alarm.ringing) {
                    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "h6list:alarm").apply {
                        // 300000 ms plus 5000 ms gives 305000 ms, so the CPU stays awake slightly
                        // past the five-minute timeout that stops the service.
                        acquire(5.minutes.inWholeMilliseconds + 5000L)
                    }

                    val soundName = if (alarm.kind == AlarmKind.REMINDER) {
                        Settings.getString("reminderSound", "cristal")
                    } else {
                        Settings.getString("alarmSound", "classico")
                    }

                    val attributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()

                    try {
                        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        // Transient focus lets other players pause while the alarm sounds; the
                        // request is kept so stopAlarm can abandon it.
                        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(attributes)
                            .build()
                        am.requestAudioFocus(audioFocusRequest!!)

                        MediaPlayer().apply {
                            setAudioAttributes(attributes)
                            setDataSource(this@AlarmRingService, AlarmSounds.resolveUri(this@AlarmRingService, soundName, true))
                            isLooping = true
                            setVolume(1f, 1f)
                            prepare()
                            start()
                            // Assigned only after start succeeds, so if setDataSource or prepare
                            // throws, mediaPlayer stays null and the alarm continues with
                            // vibration alone.
                            mediaPlayer = this
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        val defaultVibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                        } else {
                            @Suppress("DEPRECATION")
                            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }

                        // No delay, 600 ms on, 1000 ms off; repeat index 0 loops the whole pattern
                        // until cancel is called.
                        val pattern = VibrationEffect.createWaveform(longArrayOf(0, 600, 1000), 0)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            defaultVibrator.vibrate(pattern, ApiCompat.createAlarmVibrationAttributes())
                        } else {
                            @Suppress("DEPRECATION")
                            defaultVibrator.vibrate(pattern, attributes)
                        }
                        vibrator = defaultVibrator
                    } catch (e: Exception) {
                    }

                    // If nothing stops the alarm within five minutes, it is shown as missed and
                    // the service stops, which runs onDestroy and releases everything.
                    handler.postDelayed({
                        TaskUi.showMissedAlarm(this, alarm.taskId)
                        stopSelf()
                    }, 5.minutes.inWholeMilliseconds)
                }
            }

            // Opened on every non-silence start, even when the same task is already ringing.
            if (App.ready) {
                try {
                    startActivity(
                        Intent(this, AlarmActivity::class.java)
                            .putExtra("taskId", alarm.taskId)
                            .putExtra("ringing", true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: Exception) {
                }
            }
        }
        return START_NOT_STICKY
    }
}
