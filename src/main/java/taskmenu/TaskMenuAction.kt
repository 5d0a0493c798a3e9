package taskmenu

import androidx.compose.runtime.MutableState
import app.screens.QuickAdd
import app.tasks.ui.TaskDraft

/**
 * "Extrair tarefas…" of the quick-add menu (SortMenu, kind 14): opens the menu's "extract" page, the
 * sheet's one-task-per-line dialog, which adds the lines in the folder of [draft] or else of [item].
 */
class TaskMenuAction(val draft: TaskDraft, val item: QuickAdd, val menu: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        menu.value = "extract"
    }
}
