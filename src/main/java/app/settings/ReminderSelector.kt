package app.settings

import app.model.Settings

/**
 * Click action of one choice in a settings picker: stores [value] under the setting [kind] names.
 * Kind 7 is the "Me lembre antes" offset in minutes (defaultBeforeMinutes).
 */
class ReminderSelector(private val value: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> Settings.putInt("defaultBeforeMinutes", value)
        }
    }
}
