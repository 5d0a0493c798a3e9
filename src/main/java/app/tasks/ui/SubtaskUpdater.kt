/*
 * Returns a copy of the task: mode 0 removes the subtask with target's id, and any other mode
 * flips that subtask's done flag.
 */
package app.tasks.ui

import app.model.Subtask
import app.model.TaskItem

class SubtaskUpdater(val target: Subtask, val mode: Int) : (TaskItem) -> TaskItem {
    override fun invoke(x: TaskItem): TaskItem {
        when (mode) {
            0 -> return x.copy(subtasks = x.subtasks.filter { it.id != target.id })
            else -> return x.copy(subtasks = x.subtasks.map { if (it.id == target.id) it.copy(done = !it.done) else it })
        }
    }

}
