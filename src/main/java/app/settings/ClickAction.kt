package app.settings

import app.model.DateUtils
import app.model.Settings
import app.screens.BrowseTab
import app.screens.ConstantTag
import app.screens.HomeNavigator
import app.screens.IconOption
import app.screens.LambdaSingletons

/**
 * Click actions of the browse menu and the calendar settings (ScreenComposables), by kind:
 * 22 "Navegar por modelos" (the folder-templates page), 23 "Configurações" (settings main page),
 * 24 "Entrada" (the inbox tab), 25 "Gerenciar pastas" (the folders page), 27 and 28 the week
 * start (Sunday, Monday). 16 "Buscar", 17 "Amigos", 18 "Filtros e etiquetas" and 20 "Concluídas"
 * push their browse pages (the shared LambdaSingletons, as ActionDispatcher does). 19 "Relatórios e
 * produtividade", 21 the feedback row and 29 (the PIN row of LockSettingsScreen) stack their sheets,
 * as ActionDispatcher 19, 21 and its default do: ConstantTag.fifth, third and first.
 */
class ClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> HomeNavigator.addToList(LambdaSingletons.BodyContent)
            17 -> HomeNavigator.addToList(LambdaSingletons.HeaderContent)
            18 -> HomeNavigator.addToList(LambdaSingletons.RowContent)
            19 -> HomeNavigator.addItem(ConstantTag.fifth)
            20 -> HomeNavigator.addToList(LambdaSingletons.ColumnContent)
            21 -> HomeNavigator.addItem(ConstantTag.third)
            22 -> HomeNavigator.addToList(IconOption.DEFAULT)
            23 -> HomeNavigator.goToMain()
            24 -> HomeNavigator.setFilter(BrowseTab.INBOX)
            25 -> HomeNavigator.addToList(LambdaSingletons.FooterContent)
            // The saved weekStart and DateUtils.firstDayOfWeek are written together, as ActionDispatcher 27/28 do.
            27 -> { Settings.putInt("weekStart", 1); DateUtils.firstDayOfWeek = 1 }
            28 -> { Settings.putInt("weekStart", 2); DateUtils.firstDayOfWeek = 2 }
            29 -> HomeNavigator.addItem(ConstantTag.first)
        }
    }
}
