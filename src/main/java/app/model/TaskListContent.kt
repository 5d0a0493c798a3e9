package app.model

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.pin.TaskUi
import app.screens.UiComponents

/**
 * Callbacks of the task lists over [list], chosen by [kind]: a membership test (0), LazyColumn
 * bodies (1, 2 and the rest) and a count of open tasks due on a given day (3 to 7).
 */
class TaskListLambda(
    private val kind: Int,
    private val list: List<*>
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Throws ClassCastException unless arg is a CompletionRecord.
        0 -> list.contains(arg as CompletionRecord)
        1 -> (arg as LazyListScope).items(list, key = { (it as TaskItem).id }) { TaskUi.SwipeActions(it as TaskItem) }
        2 -> {
            val scope = arg as LazyListScope
            // One header per day, keyed "h<day>", followed by that day's rows.
            for ((day, rows) in list as List<Pair<Long, List<*>>>) {
                scope.item(key = "h$day") { UiComponents.agendaTitle(day) }
                scope.items(rows, key = { (it as TaskItem).id }) { TaskUi.SwipeActions(it as TaskItem) }
            }
        }
        // Kinds 3 to 7 share one body: they count open tasks whose due falls on the same day as
        // arg. Any other kind not listed renders plain rows.
        3, 4, 5, 6, 7 -> {
            val day = arg as Long
            (list as List<TaskItem>).count { !it.completed && it.due != null && DateUtils.isSameDay(it.due, day) }
        }
        else -> (arg as LazyListScope).items(list, key = { (it as TaskItem).id }) { TaskUi.SwipeActions(it as TaskItem) }
    }
}
