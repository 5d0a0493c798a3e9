package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.model.DateLabels
import app.model.Settings
import app.model.SyncManager
import app.screens.UiComponents
import app.screens.currentColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings main page's sync row: "Sincronizar agora" with the last sync time, or the sync error
 * when there is one; the icon turns by [angle] while [syncing]. A tap forces a full sync on [scope].
 */
class SyncSectionContent(
    private val action: (String) -> Unit,
    private val scope: CoroutineScope,
    private val syncing: State<*>,
    private val angle: State<Float>,
    private val error: State<*>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val busy = syncing.value as Boolean
        val last = Settings.sp.getLong("lastSyncDate", 0L)
        val subtitle = (error.value as String?)
            ?: if (busy) "Sincronizando…" else if (last > 0L) "Última: " + DateLabels.formatDateWithTime(last, true) else null
        UiComponents.listItem(
            null, "Sincronizar agora", subtitle = subtitle,
            trailing = {
                Icon(
                    Icons.Filled.Sync, null, Modifier.rotate(if (busy) angle.value else 0f),
                    tint = currentColors().accent,
                )
            },
            action = { if (!busy) scope.launch { SyncManager.doSync(force = true) } },
        )
    }
}
