/*
 * Reacts to system broadcasts by initializing the app and calling r2.launchUpdateJob. Only when
 * AppInitializer.checkInitialized does not throw does it cancel any running shortcut refresh and
 * launch a new one on App.scope.
 */
package br.com.zenteria.h6list.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import br.com.zenteria.h6list.App
import app.pin.WidgetShortcutUtils
import kotlinx.coroutines.launch
import app.AppInitializer

class SystemEventsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        App.appInitializer.init(context)
        r2.launchUpdateJob()
        // Só reagenda os atalhos se o app já estiver inicializado
        try {
            AppInitializer.checkInitialized()
        } catch (e: Exception) {
            return
        }
        WidgetShortcutUtils.refreshJob?.cancel(null)
        WidgetShortcutUtils.refreshJob = App.scope.launch { WidgetShortcutUtils.updateShortcuts() }
    }
}
