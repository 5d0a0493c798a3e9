package ui

import app.model.TaskItem
import app.model.TaskStore

/** Short labels that place a task at a glance. */
object Emoji {
    /** The task's folder as "emoji name" (e.g. "🛒 Mercado"); blank for a task outside any folder. */
    fun id(task: TaskItem): String {
        val folder = TaskStore.findProject(task.projectId) ?: return ""
        return "${folder.emoji} ${folder.name}".trim()
    }
}
