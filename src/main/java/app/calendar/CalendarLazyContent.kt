/*
 * Acts as a builder for a LazyListScope. When the calendar is shown, it emits a calendar card, and
 * with a date selected also a header plus rows for the events due that day. Otherwise, including
 * when no date is selected, it emits one card per item. Items are keyed by task id, so ids must be
 * unique within each list.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.model.TaskItem
import app.model.DateUtils
import androidx.compose.runtime.MutableState

class CalendarLazyContent(
    val selectedDate: MutableState<Long?>,
    val searchQuery: String,
    val events: List<TaskItem>,
    val items: List<TaskItem>,
    val showCalendar: Boolean,
    val closed: Boolean
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // Calendar card
        if (showCalendar) {
            scope.item(key = "cal") { CalendarView(selectedDate, events) }
        }
        // Selected day tasks
        val selected = selectedDate.value
        if (showCalendar && selected != null) {
            // Events with no due date never match the selected day.
            val dayEvents = events.filter { t -> t.due?.let { d -> DateUtils.isSameDay(d, selected!!) } == true }
            scope.item(key = "dfb") { DayTasksHeader(selected!!, dayEvents, searchQuery, selectedDate) }
            scope.items(dayEvents, key = { it.id }) { task ->
                ItemRow(task, closed)
            }
        } else {
            // Todas as tarefas
            scope.items(items, key = { it.id }) { task ->
                ItemCard(task, searchQuery, closed)
            }
        }
    }
}
