package br.com.zenteria.h6list

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.AppInitializer
import app.AppLifecycle
import app.model.Settings
import br.com.zenteria.h6list.alarm.SafetyWorker
import functions.DispatchFunction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import work.WorkerHandler

class App : Application() {

    @JvmField
    var appComponent: Job? = null

    companion object {
        @JvmField
        val appInitializer = AppInitializer()

        @JvmField
        var appContext: Context? = null

        @JvmField
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        @JvmField
        @Volatile
        var ready = false

        @JvmField
        var enabled = false

        /** The application context set at start-up; throws when the app is not initialized yet. */
        fun appContext(): Context = appContext ?: throw IllegalStateException("App não inicializado")

        /** The running App (the application context is the App itself). */
        fun instance(): App = appContext() as App

        /** Makes sure the app is initialized before an activity opened on its own uses it. */
        fun attach(context: Context) {
            appInitializer.init(context)
        }

        /** The app registers no geofences, so there is nothing to bring up to date. */
        suspend fun syncGeofences() {
        }
    }

    override fun onCreate() {
        super.onCreate()
        appInitializer.init(this)
        Settings.listeners.add(DispatchFunction(3))
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle(this))
        WorkerHandler.getWorker()

        // Periodic safety work every 6 hours; interval and flex are clamped to the minimums allowed.
        // Six hours is 21,600,000 ms, far above the 900,000 ms floor, so no clamping happens.
        val request = PeriodicWorkRequestBuilder<SafetyWorker>(6L, TimeUnit.HOURS).build()

        val workManager = WorkManager.getInstance(this)
        // Every launch enqueues under the fixed name "h6_safety".
        workManager.enqueueUniquePeriodicWork("h6_safety", ExistingPeriodicWorkPolicy.KEEP, request)
    }

}
