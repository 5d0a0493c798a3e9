package app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.model.DateUtils
import app.model.SessionManager
import app.model.Settings
import app.model.TaskStore
import app.pin.AppHelpers
import br.com.zenteria.h6list.App

/**
 * The process's one start-up, shared by App, the activities, the receivers, the ring service and
 * the worker: whichever runs first does it, the others find it done.
 */
class AppInitializer {

    /** Sets up the stores, the session and the notification channels once; later calls return at once. */
    fun init(context: Context) {
        if (App.ready) return
        synchronized(this) {
            if (App.ready) return
            val ctx = context.applicationContext ?: context
            App.appContext = ctx
            Settings.sp = ctx.getSharedPreferences("h6list_prefs", Context.MODE_PRIVATE)
            // The session secrets ("token", "pinHash") live in their own file, cleared on logout.
            AppHelpers.sp = ctx.getSharedPreferences("h6list_secure", Context.MODE_PRIVATE)
            applySettings()
            TaskStore.load(ctx)
            SessionManager.restoreSession()
            createChannels(ctx)
            App.ready = true
        }
    }

    // The ringing alarm's foreground notification and the morning/evening summaries. The
    // reminder channels (one per sound, h6_notify_<sound>) are made when first needed.
    private fun createChannels(ctx: Context) {
        val nm = ctx.getSystemService(NotificationManager::class.java) ?: return
        nm.createNotificationChannel(
            NotificationChannel("h6_alarm", "Alarmes", NotificationManager.IMPORTANCE_HIGH).apply {
                // The ring service plays the sound itself.
                setSound(null, null)
            }
        )
        nm.createNotificationChannel(
            NotificationChannel("h6_summary", "Resumo do dia", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    companion object {
        /** Throws when the app has not been initialized yet. */
        @JvmStatic
        fun checkInitialized() {
            check(App.ready) { "App não inicializado" }
        }

        /** Applies the settings again after the theme or the week start changed. */
        @JvmStatic
        fun reset() {
            checkInitialized()
            applySettings()
        }

        // State kept outside Settings that follows a setting: the first day of the week.
        private fun applySettings() {
            DateUtils.firstDayOfWeek = Settings.getInt("weekStart", 1)
        }
    }
}
