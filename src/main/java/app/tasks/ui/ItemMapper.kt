/*
 * One Function1 whose kind picks the mapping: a day's task count, a slash-prefixed string, a
 * person's first name, a task copy with its scheduling fields cleared, or a reminder label.
 */
package app.tasks.ui

import app.model.Person
import app.model.Reminder
import app.model.TaskItem
import app.model.TaskStore

class ItemMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kinds 2, 3 and 4 give the same result, and any kind outside 0 to 6 falls back to the
        // kind 1 mapping.
        val result = when (kind) {
            0 -> TaskStore.countTasksOnDay(p1 as Long?)
            1 -> "/" + (p1 as String)
            2 -> (p1 as Person).firstName
            3 -> (p1 as Person).firstName
            4 -> (p1 as Person).firstName
            5 -> (p1 as TaskItem).copy(due = null, hasTime = false, recurrence = null, snoozedUntil = null)
            6 -> (p1 as Reminder).getLabel()
            else -> "/" + (p1 as String)
        }
        return result
    }
}
