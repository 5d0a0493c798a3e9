package work

import androidx.compose.runtime.MutableState
import app.model.SyncManager
import kotlinx.coroutines.CoroutineScope

/** A pull-to-refresh run (ClickDispatcher kind 15): a forced sync; [loading] clears when it ends, failed or not. */
class LoadingJob(private val loading: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            SyncManager.doSync(force = true)
        } finally {
            loading.value = false
        }
    }
}
