package work

import androidx.work.Configuration
import androidx.work.WorkManager
import br.com.zenteria.h6list.App

/** The app's WorkManager, initialized on first use when no start-up provider did it. */
object WorkerHandler {
    @JvmStatic
    fun getWorker(): WorkManager {
        val ctx = checkNotNull(App.appContext) { "App não inicializado" }
        synchronized(this) {
            if (!WorkManager.isInitialized()) WorkManager.initialize(ctx, Configuration.Builder().build())
        }
        return WorkManager.getInstance(ctx)
    }
}
