package app.settings

import app.model.Settings
import app.screens.BrowseTab
import app.screens.HomeNavigator
import app.screens.IconOption
import app.screens.ScreenKinds

/**
 * Click actions of the browse menu and the calendar settings (ScreenComposables), by kind:
 * 22 "Navegar por modelos" (the folder-templates page), 23 "Configurações" (settings main page),
 * 24 "Entrada" (the inbox tab), 25 "Gerenciar pastas" (the folders page), 27 and 28 the week
 * start (Sunday, Monday). Kinds 16–21 (Buscar, Amigos, Filtros e etiquetas, Relatórios,
 * Concluídas, feedback) open pages the app doesn't have yet and do nothing.
 */
class ClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> HomeNavigator.addToList(IconOption.DEFAULT)
            23 -> HomeNavigator.goToMain()
            24 -> HomeNavigator.setFilter(BrowseTab.INBOX)
            25 -> HomeNavigator.addToList(ScreenKinds.Folders)
            27 -> Settings.putInt("weekStart", 1)
            28 -> Settings.putInt("weekStart", 2)
        }
    }
}
