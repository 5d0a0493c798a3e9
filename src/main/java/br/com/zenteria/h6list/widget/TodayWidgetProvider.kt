package br.com.zenteria.h6list.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.pin.WidgetShortcutUtils
import br.com.zenteria.h6list.App
import kotlinx.coroutines.launch

/**
 * The home-screen widget "Hoje e Próximo alarme". The launcher's periodic update and a newly placed
 * widget redraw every instance; the app redraws them itself after task changes.
 */
class TodayWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        App.appInitializer.init(context)
        val pendingResult = goAsync()
        App.scope.launch {
            try {
                WidgetShortcutUtils.refreshAllWidgets()
            } finally {
                runCatching { pendingResult.finish() }
            }
        }
    }
}
