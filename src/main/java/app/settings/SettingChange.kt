package app.settings

import app.model.Settings

/**
 * Switch and counter callbacks of the settings sections (ScreenComposables); kind names the
 * setting written: switches 18–22, 25, 26 take a Boolean, the goal counters 23 and 24 an Int.
 */
class SettingChange(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            18 -> Settings.putBoolean("resetSubtasks", value as Boolean)
            19 -> Settings.putBoolean("celebrateGoals", value as Boolean)
            20 -> Settings.putBoolean("vacationMode", value as Boolean)
            21 -> Settings.putBoolean("completeSound", value as Boolean)
            22 -> Settings.putBoolean("haptics", value as Boolean)
            23 -> Settings.putInt("dailyGoal", value as Int)
            24 -> Settings.putInt("weeklyGoal", value as Int)
            25 -> Settings.putBoolean("showChipLabels", value as Boolean)
            26 -> Settings.putBoolean("smartDetect", value as Boolean)
        }
    }
}
