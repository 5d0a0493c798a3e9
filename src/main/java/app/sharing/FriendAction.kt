package app.sharing

import androidx.compose.runtime.MutableState
import app.screens.HomeNavigator
import app.screens.QuickAdd
import app.settings.FriendEntry

/**
 * Clicks of a friend's menu, by kind, over the friend and the menu's open flag.
 * 10: "Criar tarefa com …" (MenuContentLambda kind 2): closes the menu and opens quick add with the
 * friend already mentioned ("@Name "), which the parser links to that person.
 */
class FriendAction(val kind: Int, val friend: FriendEntry, val menuState: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            10 -> {
                (menuState as MutableState<Any?>).value = false
                HomeNavigator.addItem(QuickAdd(text = "@" + friend.person.name + " "))
            }
        }
    }
}
