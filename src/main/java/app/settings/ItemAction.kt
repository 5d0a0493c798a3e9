package app.settings

import app.screens.HomeNavigator

/** Click action on one entry of a browse-menu list; kind 6 opens a smart filter's page. */
class ItemAction(private val item: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                val filter = item as SmartFilterDef
                HomeNavigator.addToList(SmartFilterPage(filter.id, filter.name))
            }
        }
    }
}
