/*
 * Runs a sync with SyncManager, then clears the flag once it returns.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import app.model.SyncManager

internal suspend fun resetFlagSuspend(flag: MutableState<Boolean>) {
    SyncManager.sync()
    sortOptions

    flag.value = false
}
