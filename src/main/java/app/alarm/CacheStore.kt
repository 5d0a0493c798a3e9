package app.alarm

import android.content.Context
import app.pin.WidgetShortcutUtils
import kotlinx.coroutines.sync.Mutex

/**
 * What the alarms and the widgets keep beside the task store: the record of fired events
 * ("h6list_fired": fired keys and lastCheck) and the widgets drawn from the tasks. Holders of
 * [mutex] don't run alongside each other.
 */
object CacheStore {

    val mutex = Mutex()

    /** Forgets which events already fired and when the last check ran. */
    fun clear(ctx: Context) {
        ctx.getSharedPreferences("h6list_fired", Context.MODE_PRIVATE).edit().clear().apply()
    }

    /** Redraws the widgets from the current tasks and publishes the launcher shortcuts. */
    suspend fun refresh() {
        WidgetShortcutUtils.refreshAllWidgets()
        WidgetShortcutUtils.updateShortcuts()
    }
}
