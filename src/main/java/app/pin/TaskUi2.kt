package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.model.Project
import app.model.Recurrence
import app.model.TaskItem
import app.model.TaskStore
import app.tasks.ui.DefaultStateSource
import app.tasks.ui.EditSubtaskAction
import app.tasks.ui.SubtaskAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.weekdaysText

/**
 * Actions of the task and folder pages: the folder's view mode, a screen flag, the inline editor
 * of the task page, and the text of a repeat rule.
 */
object TaskUi2 {

    /**
     * Shows [project] as [mode] ("list", "board", "calendar", "agenda"). The agenda is a list layout
     * with no choice made (Project.viewType), the other modes are remembered as chosen.
     */
    @JvmStatic
    fun applyViewMode(project: Project, mode: String) {
        val current = TaskStore.findProject(project.id) ?: project
        TaskStore.addProject(current.copy(layout = if (mode == "agenda") "list" else mode, layoutChosen = mode != "agenda"))
    }

    /** Sets a screen's on/off flag. */
    @JvmStatic
    fun setFlag(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Starts editing one part of [task] in place: [text] gets that part's current text and
     * [editing] the part itself (DefaultStateSource.primary the title, .secondary the notes,
     * .tertiary a new subtask, EditSubtaskAction an existing subtask); then [focus] is requested
     * once the field has appeared.
     */
    @JvmStatic
    fun onEditModeChanged(
        task: TaskItem,
        scope: CoroutineScope,
        editing: MutableState<Any?>,
        text: MutableState<Any?>,
        focus: FocusRequester,
        target: SubtaskAction,
    ) {
        text.value = when {
            target === DefaultStateSource.primary -> task.title
            target === DefaultStateSource.secondary -> task.notes
            target is EditSubtaskAction -> task.subtasks.firstOrNull { it.id == target.id }?.title ?: ""
            else -> ""
        }
        editing.value = target
        scope.launch {
            // The field is composed on the next frame; a requester not yet attached throws.
            delay(50)
            runCatching { focus.requestFocus() }
        }
    }

    /**
     * A repeat rule in words, e.g. "Todo dia", "A cada 2 semanas: seg, qua", "Todo mês no dia 5";
     * blank without one.
     */
    @JvmStatic
    fun describeRecurrence(r: Recurrence?): String {
        if (r == null) return ""
        val n = r.interval.coerceAtLeast(1)
        return when (r.frequency) {
            "daily" -> if (n == 1) "Todo dia" else "A cada $n dias"
            "weekly" -> {
                val every = if (n == 1) "Toda semana" else "A cada $n semanas"
                val days = weekdaysText(r.weekdays)
                when {
                    days.isEmpty() -> every
                    n == 1 && (days == "Todos os dias" || days == "Dias úteis" || days == "Fim de semana") -> days
                    else -> "$every: $days"
                }
            }
            "monthly" -> {
                val every = if (n == 1) "Todo mês" else "A cada $n meses"
                when (val d = r.monthDay) {
                    null -> every
                    -1 -> "$every no último dia"
                    else -> "$every no dia $d"
                }
            }
            else -> if (n == 1) "Todo ano" else "A cada $n anos"
        }
    }
}
