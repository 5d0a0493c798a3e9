package app.settings

import androidx.compose.runtime.MutableState
import app.model.Reminder
import app.screens.Reminders
import app.tasks.ui.applyReminders

/**
 * Switch callback of the reminders sheet; kind 5 is "Tocar como alarme": keeps the sheet's list and
 * turns the alarm flag on or off, reporting both through the field's onChange.
 */
class AlarmSwitchAction(
    private val listState: MutableState<*>,
    private val reminders: Reminders,
    private val alarmState: MutableState<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        when (kind) {
            5 -> {
                val list = listState as MutableState<List<Reminder>>
                applyReminders(reminders, list, alarmState as MutableState<Boolean?>, list.value, checked)
            }
        }
    }
}
