package app.calendar

import app.screens.HomeNavigator
import app.screens.QuickAdd

/**
 * Click action of a calendar day's header. Kind 0 is "Nova tarefa neste dia": it opens the quick
 * add form with the task due on [day] (midnight millis).
 */
class CountAction(private val day: Long, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> HomeNavigator.addItem(QuickAdd(due = day))
        }
    }
}
