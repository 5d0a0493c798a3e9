package app.settings

import app.model.Settings

/**
 * Click action of one choice in the reminder and calendar pickers (ScreenComposables): stores
 * [value] under the setting [kind] names.
 */
class ChoiceAction(private val value: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> Settings.putInt("autoReminder", value)
            2 -> Settings.putInt("allDayHour", value)
            3 -> Settings.putInt("defaultSnooze", value)
            4 -> Settings.putInt("nextWeekDay", value)
            5 -> Settings.putInt("weekendDay", value)
        }
    }
}
