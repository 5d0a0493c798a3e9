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
import app.pin.TaskUi
import app.settings.StateAction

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
            // Tapping a day selects it (the selected day again clears it), "Hoje" clears the
            // selection, and a day shows a dot when one of the events is due on it.
            scope.item(key = "cal") {
                CalendarView(
                    selectedDate.value,
                    { day: Long -> selectedDate.value = if (selectedDate.value?.let { DateUtils.isSameDay(it, day) } == true) null else day },
                    StateAction(selectedDate, 24),
                    { day: Long -> events.any { t -> t.due?.let { d -> DateUtils.isSameDay(d, day) } == true } },
                )
            }
        }
        // Selected day tasks
        val selected = selectedDate.value
        if (showCalendar && selected != null) {
            // Events with no due date never match the selected day.
            val dayEvents = events.filter { t -> t.due?.let { d -> DateUtils.isSameDay(d, selected!!) } == true }
            // The header counts the day's open tasks; "+" adds a task due that day and "Mostrar
            // tudo" clears the selection.
            scope.item(key = "dfb") { DayTasksHeader(selected!!, dayEvents.count { !it.completed }, CountAction(selected!!, 0), StateAction(selectedDate, 24)) }
            scope.items(dayEvents, key = { it.id }) { task ->
                TaskUi.SwipeActions(task, showDate = false)
            }
        } else {
            // Todas as tarefas
            scope.items(items, key = { it.id }) { task ->
                TaskUi.SwipeActions(task)
            }
        }
    }
}
