/*
 * No-argument action that applies one fixed string value according to mode: it stores the value
 * under a settings key, hands it to home navigation, or passes it to task reminder, scheduling or
 * update calls.
 */
package app.settings

import app.model.Settings
import app.model.TaskStore
import app.tasks.ui.ItemMapper
import app.pin.TaskUi
import app.screens.HomeNavigator
import app.screens.LabelResult
import app.screens.QuickAdd

internal class PreferenceAction(
    private val value: String,
    /**
     * 0  = HomeNavigator.addToList
     * 1  = Settings.putString("swipeRight", $value)
     * 2  = Settings.putString("swipeLeft",  $value)
     * 3  = Settings.putString("homeTab",   $value)
     * 4  = Settings.putString("appearance", $value)
     * 5  = Settings.putString("sortMode",   $value)
     * 6  = HomeNavigator.addItem
     * 7  = Settings.putString("filterLabel", $value)
     * 8  = TaskUi.sendReminders
     * 9  = TaskStore.instance.updateTask($value, ItemMapper(5))
     * 10 = TaskUi.scheduleAll(listOf($value))
     * 11 = TaskUi.scheduleAll(listOf($value))
     * else = TaskUi.sendReminders
     */
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Modes 10 and 11 share one branch, and any mode outside 0 to 11 falls through to
        // sendReminders, the same call as mode 8.
        when (mode) {
            // The value is wrapped in LabelResult here, while mode 6 wraps it as the projectId of
            // a QuickAdd.
            0 -> HomeNavigator.addToList(LabelResult(value))
            // Each settings mode overwrites a single string key, so repeating the call stores the
            // same value again.
            1 -> Settings.putString("swipeRight", value)
            2 -> Settings.putString("swipeLeft", value)
            3 -> Settings.putString("homeTab", value)
            4 -> Settings.putString("appearance", value)
            5 -> Settings.putString("sortMode", value)
            6 -> HomeNavigator.addItem(QuickAdd(projectId = value))
            7 -> Settings.putString("filterLabel", value)
            8 -> TaskUi.sendReminders(value)
            9 -> TaskStore.updateTask(value, ItemMapper(5))
            10, 11 -> TaskUi.scheduleAll(listOf(value))
            else -> TaskUi.sendReminders(value)
        }
    }
}
