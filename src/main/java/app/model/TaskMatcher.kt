package app.model

import androidx.compose.runtime.MutableState

class TaskMatcher(
    private val task: TaskItem,
    private val fromMs: Long
) : Function1<CompletionRecord, Boolean> {
    /**
     * Matches this task's records dated less than a minute before fromMs; later-dated records also
     * match, since the difference is negative.
     */
    override fun invoke(r: CompletionRecord) =
        r.taskId == task.id && fromMs - r.date < 60_000
}

/** Selects the start of the tapped day, or clears the selection when that day is [selectedDay]'s. */
class DaySelectionToggle(
    private val selectedDay: Long,
    private val selection: MutableState<Long?>
) : Function1<Long, Unit> {
    override fun invoke(day: Long) {
        selection.value = if (DateUtils.isSameDay(day, selectedDay)) null else DateUtils.startOfDay(day)
    }
}
