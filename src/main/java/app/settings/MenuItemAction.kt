package app.settings

import androidx.compose.runtime.MutableState

/**
 * Menu-entry clicks over a menu's open flag and one value state, by kind.
 * 1: "Sem pasta principal" of the parent-folder menu (MenuContentLambda kind 1): closes the menu
 * and clears the chosen parent folder id.
 */
class MenuItemAction(val openState: MutableState<*>, val valueState: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                (openState as MutableState<Any?>).value = false
                (valueState as MutableState<Any?>).value = null
            }
        }
    }
}
