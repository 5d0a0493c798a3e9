package app.calendar

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateLabels
import app.model.TaskItem
import app.model.TaskStore
import app.pin.TaskUi
import app.screens.currentColors

/** The part of "Em breve" below the week strip or month calendar; it takes the space it is given. */
@Composable
fun AgendaPane(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier.fillMaxWidth()) { content() }
}

/**
 * The agenda list of "Em breve". In the closed layout (month calendar) it lists only the selected
 * day: its device events, then its tasks from [tasksByDay]. Otherwise it lists [rows] as
 * CalendarScreen builds them: the overdue header and tasks, then per day a header, its events and
 * its tasks; [listState] is shared with the screen, which scrolls it and follows it.
 */
@Composable
fun AgendaList(
    closed: Boolean,
    tasksByDay: Map<Long, List<TaskItem>>,
    context: Context,
    listState: LazyListState,
    rows: List<Any>,
    selectedDate: MutableLongState,
) {
    if (closed) {
        val day = selectedDate.longValue
        val events = remember(day, tasksByDay) { TaskUi.entriesForDay(context, day) }
        val tasks = tasksByDay[day] ?: emptyList()
        LazyColumn(Modifier.fillMaxSize()) {
            item(key = "h_$day") { DayHeading(DateLabels.formatFullDate(day), tasks.isEmpty() && events.isEmpty()) }
            items(events, key = { "e_" + day + "_" + it.id + "_" + it.start }) { EventRow(it) }
            items(tasks, key = { "d_" + day + "_" + it.id }) { TaskUi.SwipeActions(it) }
        }
        return
    }
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        // Every row carries its own unique string key (ovh, o_…, h_…, e_…, d_…).
        items(rows, key = { row -> if (row is TimedLabel) row.label else row.hashCode() }) { row ->
            ListRow(row, selectedDate)
        }
    }
}

/**
 * One row of the agenda list: the overdue header, a day's heading, a device event or a task.
 * [selectedDate] is the screen's selected day (the rows don't change it).
 */
@Composable
fun ListRow(row: Any, selectedDate: MutableLongState) {
    when (row) {
        is ResultState -> OverdueActions(
            overdue = ArrayList(row.items.mapNotNull { TaskStore.findTask(it as String?) })
        )
        is TitledEntry -> DayHeading(row.title, row.allDay)
        is DeviceEventEntry -> EventRow(row.event)
        is ItemEntry -> TaskUi.SwipeActions(row.item)
    }
}

/** A day's heading in the agenda; a day with nothing planned is written in the secondary color. */
@Composable
private fun DayHeading(title: String, empty: Boolean) {
    Text(
        title,
        Modifier.fillMaxWidth().padding(start = 18.dp, top = 14.dp, end = 18.dp, bottom = 4.dp),
        color = if (empty) currentColors().secondary else currentColors().text,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold
    )
}
