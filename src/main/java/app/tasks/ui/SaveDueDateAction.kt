package app.tasks.ui

import app.pin.TaskUi
import app.model.ParseResult
import app.screens.Schedule

/**
 * Type 0 silently ignores missing input. Any other type requires parsed to be non-null and throws
 * otherwise.
 */
internal class SaveDueDateAction(
    private val parsed: ParseResult?,
    private val task: Schedule,
    private val onData: () -> Unit,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (this.type) {
            0 -> {
                val result = parsed ?: return
                val recurrence = result.recurrence
                val dueMillis = result.dueAt
                // Nothing is saved without either a due time or a recurrence.
                if (dueMillis == null && recurrence == null) return
                // Without an explicit time, the next occurrence of the recurrence is used
                val dueAt = dueMillis ?: TaskUi.nextOccurrence(recurrence!!, false)
                commitSchedule(task, onData, dueAt, result.details, recurrence)
            }

            else -> {
                // Here parsed must be non-null, and so must recurrence whenever dueAt is null, or
                // !! throws.
                val result = parsed!!
                val dueMillis = result.dueAt
                val recurrence = result.recurrence
                commitSchedule(
                    task,
                    onData,
                    dueMillis ?: TaskUi.nextOccurrence(recurrence!!, false),
                    result.details,
                    recurrence
                )
            }
        }
    }
}
