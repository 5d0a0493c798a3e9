/*
 * When invoked, saves a parsed due time and recurrence onto a schedule through commitSchedule,
 * passing the change callback along with them. The type chosen at construction decides how
 * strictly the parse result is checked before saving.
 */
package app.tasks.ui

import app.model.DateUtils
import app.util.nextOccurrence
import app.model.ParseResult
import app.screens.Schedule

internal class SaveDueDateAction(
    private val parsed: ParseResult?,
    private val task: Schedule,
    private val onData: () -> Unit,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (this.type) {
            0 -> {
                // Type 0 returns without saving when there is no parse result.
                val result = parsed ?: return
                val recurrence = result.recurrence
                val dueMillis = result.due
                // It also returns when both date and recurrence are missing, so the recurrence
                // assertion below only runs when a recurrence is present.
                if (dueMillis == null && recurrence == null) return
                // Without a date, the recurrence's first day from today is used
                val dueAt = dueMillis ?: nextOccurrence(recurrence!!, DateUtils.addDays(-1, DateUtils.startOfDay(System.currentTimeMillis())))
                commitSchedule(task, onData, dueAt, result.hasTime, recurrence)
            }

            else -> {
                // Any other type goes straight to saving and expects a parse result and, when the
                // date is missing, a recurrence.
                val result = parsed!!
                val dueMillis = result.due
                val recurrence = result.recurrence
                commitSchedule(
                    task,
                    onData,
                    dueMillis ?: nextOccurrence(recurrence!!, DateUtils.addDays(-1, DateUtils.startOfDay(System.currentTimeMillis()))),
                    result.hasTime,
                    recurrence
                )
            }
        }
    }
}
