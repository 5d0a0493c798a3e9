/*
 * A function object whose integer kind, fixed at construction, picks one mapping to apply to its
 * single argument. Some kinds save a Boolean setting under a fixed key. Others build a prefixed
 * string key from a task, event or project. The rest count or check tasks on a given day.
 */
package app.settings

import app.model.DateUtils
import app.model.Settings
import app.model.TaskStore
import app.calendar.DeviceEvent
import app.calendar.NamedState
import app.calendar.TimedLabel
import app.model.Project
import app.model.Reminder
import app.model.TaskItem

class MappedSelector(private val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		 // Each branch casts p1 to the type it expects, so a mismatched argument throws
		 // ClassCastException; any kind outside 0..28 takes the else branch.
		 return when (kind) {
			0 -> Settings.putBoolean("faceIDEnabled", p1 as Boolean)
			1 -> (p1 as Reminder).getLabel()
			2 -> "/" + p1 as String
			3 -> SettingsCallback()
			4 -> Settings.putBoolean("smartDetect", p1 as Boolean)
			5 -> Settings.putBoolean("removeDetectedText", p1 as Boolean)
			6 -> Settings.putBoolean("morningOverview", p1 as Boolean)
			7 -> Settings.putBoolean("eveningReview", p1 as Boolean)
			// The prefix keeps keys from different kinds apart, e.g. task id 42 gives "pc_42" here
			// but "f_42" under kind 10.
			8 -> "pc_" + (p1 as TaskItem).id
			9 -> (p1 as Project).id
			10 -> "f_" + (p1 as TaskItem).id
			11 -> (p1 as NamedState).name
			12 -> "p_" + (p1 as TaskItem).id
			13 -> "i_" + (p1 as TaskItem).id
			14 -> {
				// Only true is written; false leaves the stored setting untouched, and the branch
				// returns Unit either way.
				if (p1 as Boolean) {
					Settings.putBoolean("showCalendarEvents", true)
				}
				Unit
			}
			15 -> "d_" + (p1 as TaskItem).id
			16 -> Settings.putBoolean("showCompleted", p1 as Boolean)
			17 -> {
				// Id and start together form the key, so one event at two start times gets two
				// keys, e.g. id 7 at start 1000 gives "e_7_1000".
				val de = p1 as DeviceEvent
				"e_" + de.id + "_" + de.start
			}
			18 -> "o_" + (p1 as TaskItem).id
			19 -> "t_" + (p1 as TaskItem).id
			20 -> {
				val de = p1 as DeviceEvent
				"e2_" + de.id + "_" + de.start
			}
			21 -> "c_" + (p1 as TaskItem).id
			22 -> TaskStore.countTasksOnDay(p1 as Long)
			23 -> TaskStore.countTasksOnDay(p1 as Long)
			24 -> {
				// True when any open task is due on the given day
				val day = p1 as Long
				TaskStore.openTasks().any { task ->
					val due = task.due
					// A task with no due date never matches.
					due != null && DateUtils.isSameDay(due, day)
				}
			}
			25 -> (p1 as TimedLabel).label
			26 -> {
				val de = p1 as DeviceEvent
				"ce_" + de.id + "_" + de.start
			}
			27 -> "c_" + (p1 as TaskItem).id
			28 -> (p1 as Reminder).getLabel()
			else -> "/" + p1 as String
		}
	}
}
