/*
 * Runs in the background: it initializes the app, syncs through SyncManager only when a session is
 * logged in, calls r2.launchUpdateJob in every case and always reports success.
 */
package br.com.zenteria.h6list.alarm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import br.com.zenteria.h6list.App
import app.model.SessionManager
import app.model.SyncManager

class SafetyWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        App.appInitializer.init(applicationContext)
        
        if (SessionManager.isLoggedIn()) {
            SyncManager.sync()
        }
        
        r2.launchUpdateJob()
        return Result.success()
    }
}
