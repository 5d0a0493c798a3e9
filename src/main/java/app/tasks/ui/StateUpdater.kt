package app.tasks.ui

import app.model.Subtask
import app.model.TaskComment
import app.model.TaskItem
import app.model.TaskStore
import app.model.randomUuidUpper

/**
 * which 0 and 1 return an updated copy of the given TaskItem. All other values update TaskStore
 * and return Unit.
 */
class StateUpdater(val id: String, val which: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (which) {
            0 -> {
                val t = o as TaskItem
                // Appends a Subtask with a new uppercase UUID, id, and false.
                val s = Subtask(randomUuidUpper(), id, false)
                return t.copy(subtasks = t.subtasks + s)
            }
            1 -> {
                val t = o as TaskItem
                val c = TaskComment(randomUuidUpper(), id, System.currentTimeMillis())
                return t.copy(comments = t.comments + c)
            }
            // An id with no stored task is ignored. which 5 acts like 3, and any unlisted value
            // acts like 2.
            2 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(due = o as Long?)) }
            3 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(labels = o as List<*>)) }
            4 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(reminders = o as List<*>)) }
            5 -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(labels = o as List<*>)) }
            else -> TaskStore.findTask(id)?.let { TaskStore.updateTaskInternal(it.copy(due = o as Long?)) }
        }
        return Unit
    }
}
