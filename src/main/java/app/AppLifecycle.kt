package app

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.model.SessionManager
import app.model.Settings
import app.model.SyncManager
import app.model.TaskStore
import br.com.zenteria.h6list.App
import kotlinx.coroutines.launch

/**
 * Follows the whole app going to the foreground and back (ProcessLifecycleOwner): coming back it
 * locks again after lockAfterSeconds away, refreshes the session and syncs; leaving it saves.
 */
class AppLifecycle(app: App) : DefaultLifecycleObserver {

    // elapsedRealtime when the app went to the background; 0 while it is in front.
    private var stoppedAt = 0L

    override fun onStart(owner: LifecycleOwner) {
        if (!App.ready) return
        val away = stoppedAt
        stoppedAt = 0L
        if (away != 0L && SystemClock.elapsedRealtime() - away >= Settings.getInt("lockAfterSeconds", 60) * 1000L) {
            SessionManager.lock()
        }
        App.scope.launch {
            // A network failure only leaves the cached session and data as they are.
            try {
                SessionManager.refreshSession()
            } catch (_: Exception) {
            }
            if (SessionManager.isLoggedIn()) SyncManager.sync()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!App.ready) return
        stoppedAt = SystemClock.elapsedRealtime()
        TaskStore.saveToDisk()
    }
}
