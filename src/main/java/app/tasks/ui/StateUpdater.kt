/*
 * Applies one kind of edit, chosen by which. Cases 0 and 1 return a copy of the given TaskItem
 * with a subtask or a comment appended. The other cases look up the task by id in TaskStore, store
 * a changed copy there and return Unit.
 */
package app.tasks.ui

import app.model.Subtask
import app.model.TaskComment
import app.model.TaskItem
import app.model.TaskStore
import app.model.randomUuidUpper

class StateUpdater(val id: String, val which: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (which) {
            0 -> {
                val t = o as TaskItem
                // Each call makes a new upper-case random id, so repeated calls add separate
                // entries. id fills the Subtask's second argument and false its third.
                val s = Subtask(randomUuidUpper(), id, false)
                return t.copy(subtasks = t.subtasks + s)
            }
            1 -> {
                val t = o as TaskItem
                // The comment is stamped with the current wall-clock time in milliseconds.
                val c = TaskComment(randomUuidUpper(), id, System.currentTimeMillis())
                return t.copy(comments = t.comments + c)
            }
            // An id with no stored task is ignored. which 5 acts like 3, and any unlisted value
            // acts like 2. 4 is the People sheet's result (person ids), 6 the Deadline sheet's.
            2 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(due = o as Long?)) }
            3 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(labels = o as List<String>)) }
            4 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(people = o as List<Int>)) }
            5 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(labels = o as List<String>)) }
            6 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(deadline = o as Long?)) }
            else -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(due = o as Long?)) }
        }
        return Unit
    }
}
