package app.tasks.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.model.Project
import app.model.TaskItem
import app.model.TaskStore
import app.pin.TaskUi2
import app.screens.HomeNavigator
import app.screens.Reminders
import app.screens.ScreenAction
import app.screens.Schedule
import kotlinx.coroutines.CoroutineScope

/**
 * The task page's openers: each pushes the sheet of one part of the task (HomeNavigator.addItem, so
 * SheetContent shows it over the page) with a callback that writes the result back to TaskStore.
 */
object TaskSheets {

    /** Date, time and repeat ("Agendar", the date chip). */
    fun showSchedule(taskId: String) {
        val task = TaskStore.findTask(taskId) ?: return
        HomeNavigator.addItem(Schedule(task.due, task.hasTime, task.recurrence, false) { due, hasTime, recurrence ->
            TaskStore.updateTask(taskId) { it.copy(due = due, hasTime = due != null && hasTime, recurrence = recurrence) }
        })
    }

    /** The repeat row opens the same sheet, whose repeat part it is. */
    fun showRecurrence(taskId: String) = showSchedule(taskId)

    /** The date chip's close mark: no date, no time, no repeat. */
    fun clearSchedule(taskId: String) {
        TaskStore.updateTask(taskId) { it.copy(due = null, hasTime = false, recurrence = null) }
    }

    /** Reminders and the task's alarm switch. */
    fun showReminders(taskId: String) {
        val task = TaskStore.findTask(taskId) ?: return
        HomeNavigator.addItem(Reminders(task.due, task.hasTime, task.reminders, task.alarmEnabled, ScreenAction(taskId)))
    }

    /** Deadline ("Prazo"). */
    fun showDeadline(task: TaskItem, taskId: String) = ErrorActionRunner(task, taskId, 1).invoke()

    /** Labels ("Etiquetas"). */
    fun showTags(task: TaskItem, taskId: String) = ErrorActionRunner(task, taskId, 0).invoke()

    /**
     * The shared-with row: the task's owner ([together]) picks the people to do it with; otherwise a
     * shared folder the user doesn't own shows the folder's members.
     */
    fun showSharing(together: Boolean, task: TaskItem, canShare: Boolean, member: Project?, taskId: String) =
        ConditionalAction(together, task, canShare, member, taskId).invoke()

    /**
     * Opens the page's in-place editor on the task's notes ([editing] gets what is edited, [text]
     * the notes), focused once it has appeared.
     */
    fun editNotes(
        task: TaskItem,
        scope: CoroutineScope,
        editing: MutableState<Any?>,
        text: MutableState<Any?>,
        focus: FocusRequester,
    ) = TaskUi2.onEditModeChanged(task, scope, editing, text, focus, DefaultStateSource.secondary)
}
