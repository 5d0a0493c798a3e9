package app.screens

import androidx.compose.runtime.MutableState
import app.model.DateUtils
import app.model.Recurrence
import app.onboarding.PinScreenAction
import app.tasks.ui.DateFilterMenu

/**
 * The fixed entries of the repeat menu (DateFilterMenu), by kind: 3 "Não repetir", 4 "Todo dia",
 * 5 "Dias úteis", 6 "Todo ano", 7 "Personalizar…" (the CustomRepeat sheet, whose result comes back
 * the same way). The states are the menu's: open flag, recurrence, date, start-day fallback.
 */
class StateAction(
    val open: MutableState<Any?>,
    val recurrence: MutableState<Any?>,
    val date: MutableState<Any?>,
    val fallback: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> DateFilterMenu.onDatePicked(open, recurrence, date, fallback, null)
            4 -> DateFilterMenu.onDatePicked(open, recurrence, date, fallback, DateUtils.createRecurrence("daily", 1))
            // Monday to Friday (Calendar.DAY_OF_WEEK 2..6).
            5 -> DateFilterMenu.onDatePicked(open, recurrence, date, fallback, DateUtils.createRecurrence("weekly", 1, listOf(2, 3, 4, 5, 6)))
            6 -> DateFilterMenu.onDatePicked(open, recurrence, date, fallback, DateUtils.createRecurrence("yearly", 1))
            else -> {
                open.value = false
                HomeNavigator.addItem(
                    CustomRepeat(recurrence.value as Recurrence?, date.value as Long?, PinScreenAction(open, recurrence, date, fallback, 1))
                )
            }
        }
    }
}
