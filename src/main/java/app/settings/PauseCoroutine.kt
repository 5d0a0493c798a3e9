/*
 * Invoking this runs SyncManager.sync and nothing else. The class holds no state.
 */
package app.settings

import app.model.SyncManager

class PauseCoroutine {
    suspend operator fun invoke() {
        SyncManager.sync()
    }
}
