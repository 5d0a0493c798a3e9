package app.screens

import app.model.TaskStore

/** Stores the given labels and notify flag on the task with [id], if it exists. */
class ScreenAction(val id: String) : (List<String>, Boolean?) -> Unit {
  /**
   * An unknown id changes nothing. A null notify keeps the task's current notifyOnComplete.
   */
  override fun invoke(list: List<String>, notify: Boolean?) {
    val task = TaskStore.findTask(id)
    if (task != null) {
      TaskStore.updateTaskInternal(
        task.copy(labels = list, notifyOnComplete = notify ?: task.notifyOnComplete)
      )
    }
  }
}
