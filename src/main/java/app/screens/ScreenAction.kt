package app.screens

import app.model.Reminder
import app.model.TaskStore

/** Stores the given reminders and alarm flag on the task with [id], if it exists (the Reminders sheet's onChange). */
class ScreenAction(val id: String) : (List<Reminder>, Boolean?) -> Unit {
  /**
   * An unknown id changes nothing. A null notify keeps the task's current alarmEnabled.
   */
  override fun invoke(list: List<Reminder>, notify: Boolean?) {
    val task = TaskStore.findTask(id)
    if (task != null) {
      TaskStore.updateTaskInternal(
        task.copy(reminders = list, alarmEnabled = notify ?: task.alarmEnabled)
      )
    }
  }
}
