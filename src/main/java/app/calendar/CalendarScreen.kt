/*
 * Builds the upcoming-days agenda screen. It groups active tasks by the midnight of their day and
 * loads calendar events for a window of days starting today. It then flattens both into one row
 * list: open tasks first, then a header per day with that day's events and tasks. A week strip or
 * month calendar on top and the list below share the selected date. Picking a date goes through
 * selectDate, which may widen the window and requests a scroll, while scrolling the list moves the
 * selection to the header at the top. A short suppression time keeps the two directions from
 * fighting during an animated scroll.
 */
@file:JvmName("DateSelection")

package app.calendar

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.StarIcons
import app.model.DateLabels
import app.model.DateUtils
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.motion.ScreenHeader
import app.screens.DateRange
import app.screens.HomeNavigator
import app.screens.PastDayDestination
import app.screens.UiComponents
import java.util.Calendar
import java.util.Locale
import app.screens.currentColors

@Composable
fun CalendarScreen() {
    val context = LocalContext.current
    val view = LocalView.current

    // Observe flows for reactive updates
    val dataVersion by TaskStore.version.collectAsState()
    val changes by Settings.changes.collectAsState()
    val selectedId by HomeNavigator.selectedIdFlow.collectAsState()

    rememberCoroutineScope()

    val today = DateUtils.startOfDay(System.currentTimeMillis())
    // Holds a midnight millis value; remember keeps the first today, so it only moves through
    // selectDate or list scrolling.
    val selectedDate = remember { mutableLongStateOf(today) }
    // Changing it reloads events and rebuilds rows; selectDate only ever raises it, up to 730.
    val windowDays = remember { mutableIntStateOf(120) } // number of days listed in the agenda
    // Wall-clock millis before which list scrolling must not change the selected date; 0 means no
    // suppression.
    val suppressScrollSyncUntil = remember { mutableLongStateOf(0L) }
    // Day whose header the list should scroll to; the scroll effect resets it to null once
    // handled.
    val scrollTarget = remember { mutableStateOf<Long?>(null) }
    val isCalendarExpanded = remember(changes) { Settings.calendarExpanded }
    val closed = remember(changes) { Settings.getBoolean("upcomingCalendarLayout", false) }
    // Keyed on today as well, so the open tasks and the day grouping are recomputed when the date
    // rolls over.
    val openItems = remember(dataVersion, changes, today) { TaskStore.overdue() }
    val activeTasksByDay = remember(dataVersion, changes, today) {
        val grouped = hashMapOf<Long, MutableList<TaskItem>>()
        val showCompleted = Settings.showCompleted

        for (task in TaskStore.activeTasks()) {
            val due = task.due
            // Completed tasks without a due date are listed on the day they were completed
            val day = if (due != null) {
                // Completed tasks with a due date are dropped unless completed ones are shown;
                // tasks with neither a due date nor a usable completedAt are skipped.
                if (task.completed && !showCompleted) continue
                due
            } else if (showCompleted && task.completed) {
                task.completedAt ?: continue
            } else {
                continue
            }
            // Truncates to midnight so the map key equals the day values built in the rows loop,
            // for example a task due at 14:30 lands under 00:00 of that day.
            val cal = Calendar.getInstance(Locale("pt", "BR"))
            cal.timeInMillis = day
            cal.firstDayOfWeek = DateUtils.firstDayOfWeek
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            grouped.getOrPut(cal.timeInMillis) { arrayListOf() }.add(task)
        }

        // Each day's list is ordered by sortTasks first, then by the user's sort preference.
        grouped.mapValues { TaskStore.sortByPreference(TaskStore.sortTasks(it.value)) }
    }
    val eventsByDay = remember(dataVersion, changes, today, windowDays.intValue) {
        // Covers today up to today plus windowDays, so a wider window reloads a longer range.
        loadCalendarEvents(context, today, DateUtils.addDays(windowDays.intValue, today))
    }

    // Agenda rows: open tasks first, then one header per day followed by its events and tasks
    val rows = remember(windowDays.intValue, openItems, activeTasksByDay, eventsByDay, today) {
        val result = ArrayList<Any>()
        if (openItems.isNotEmpty()) {
            result.add(ResultState(ArrayList(openItems.map { it.id })))
            for (task in openItems) {
                // The "o_" prefix keeps these keys apart from the "d_" key the same task gets
                // under its own day.
                result.add(ItemEntry("o_" + task.id, 0L, task))
            }
        }
        // Days come from Calendar arithmetic on today's midnight, so each value stays a midnight
        // that matches the grouping keys.
        for (offset in 0 until windowDays.intValue) {
            val cal = Calendar.getInstance(Locale("pt", "BR"))
            cal.timeInMillis = today
            cal.firstDayOfWeek = DateUtils.firstDayOfWeek
            cal.add(Calendar.DAY_OF_MONTH, offset)
            val day = cal.timeInMillis
            val tasks = activeTasksByDay[day] ?: emptyList()
            val events = eventsByDay[day] ?: emptyList()
            val label = DateLabels.formatFullDate(day)
            // The flag marks a day with no tasks and no events.
            result.add(TitledEntry(day, label, tasks.isEmpty() && events.isEmpty()))
            for (event in events) {
                // Day and start are part of the key so the same event id on several days or starts
                // still gives unique lazy keys.
                result.add(DeviceEventEntry("e_" + day + "_" + event.id + "_" + event.start, day, event))
            }
            for (task in tasks) {
                result.add(ItemEntry("d_" + day + "_" + task.id, day, task))
            }
        }
        result
    }

    val listState = rememberLazyListState()

    // Keyed on rows too, so a target set together with a wider window is looked up again once rows
    // contain that day; the target is cleared even when no header matches.
    LaunchedEffect(scrollTarget.value, rows) {
        val target = scrollTarget.value ?: return@LaunchedEffect
        val index = rows.indexOfFirst { it is TitledEntry && it.timestamp == target }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
        scrollTarget.value = null
    }

    LaunchedEffect(selectedId) {
        val date = selectedId ?: return@LaunchedEffect
        // The navigator's selected id is passed on as a date to select.
        selectDate(today, closed, selectedDate, windowDays, suppressScrollSyncUntil, scrollTarget, date)
    }

    // Keep the selected date in step with the day at the top of the list
    LaunchedEffect(listState, rows) {
        // Only a day header at the top updates the selection; when an event or task row is first,
        // the selection stays as it was.
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            if (closed || System.currentTimeMillis() < suppressScrollSyncUntil.longValue) return@collect
            val day = (rows.getOrNull(index) as? TitledEntry)?.timestamp ?: return@collect
            if (day != selectedDate.longValue) {
                selectedDate.longValue = day
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }
        }
    }

    Box(Modifier.fillMaxSize().background(currentColors().background)) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeader("", { TaskTabs(DateRange.UPCOMING) }, { CalendarLayoutToggle(closed) })
            // The week strip with month label and "Hoje" chip is used only when the calendar is
            // neither expanded nor closed; otherwise the month calendar is shown.
            if (!isCalendarExpanded && !closed) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val monthLabel = DateLabels.formatMonthDay(selectedDate.longValue)
                    AnimatedContent(
                        targetState = monthLabel,
                        modifier = Modifier.weight(1f),
                        label = "mes"
                    ) { label ->
                        Text(label)
                    }
                    // The chip appears only away from today; tapping it selects the current time,
                    // which selectDate truncates to today.
                    if (!DateUtils.isSameDay(selectedDate.longValue, today)) {
                        Text(
                            "Hoje",
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(currentColors().accent.copy(alpha = 0.14f))
                                .clickable {
                                    selectDate(today, closed, selectedDate, windowDays, suppressScrollSyncUntil, scrollTarget, System.currentTimeMillis())
                                }
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            color = currentColors().accent,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                WeekStrip(
                    selectedDate.longValue,
                    { day: Long -> selectDate(today, closed, selectedDate, windowDays, suppressScrollSyncUntil, scrollTarget, day) },
                    { day: Long -> activeTasksByDay.containsKey(day) }
                )
            } else {
                CalendarView(
                    selectedDate.longValue,
                    { day: Long -> selectDate(today, closed, selectedDate, windowDays, suppressScrollSyncUntil, scrollTarget, day) },
                    { selectDate(today, closed, selectedDate, windowDays, suppressScrollSyncUntil, scrollTarget, System.currentTimeMillis()) },
                    { day: Long -> activeTasksByDay.containsKey(day) }
                )
            }
            AgendaPane(Modifier.weight(1f)) {
                AgendaList(closed, activeTasksByDay, context, listState, rows, selectedDate)
            }
        }
        Box(Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp)) {
            UiComponents.tipBanner(
                "tip.upcoming",
                StarIcons.calendar(),
                "Planeje a semana com anteced\u00eancia",
                "Toque no \u00edcone de calend\u00e1rio para ver o m\u00eas inteiro. Ao rolar a lista, o dia marcado acompanha voc\u00ea.",
                Modifier
            )
        }
    }
}

/**
 * Routes a picked date. Past days open a past-day destination and leave the selection untouched.
 * In the closed layout it only stores the day. Otherwise it may widen the agenda, sets the
 * suppression time and asks for a scroll. Example with windowDays 120: a day 118 days ahead meets
 * 118 >= 115, so the window becomes 148; a day 720 days ahead gives 750, capped to 730.
 */
fun selectDate(
    today: Long,
    closed: Boolean,
    selectedDate: MutableLongState,
    windowDays: MutableIntState,
    suppressScrollSyncUntil: MutableLongState,
    scrollTarget: MutableState<Long?>,
    date: Long
) {
    val day = DateUtils.startOfDay(date)
    if (day < today) {
        HomeNavigator.addItem(PastDayDestination(day))
        return
    }
    selectedDate.longValue = day
    if (closed) {
        return
    }
    var days = DateUtils.daysBetween(today, day)
    // Extend the agenda when a date close to its end is picked
    if (days >= windowDays.intValue - 5) {
        days += 30
        windowDays.intValue = minOf(730, days)
    }
    // 900 ms of suppression keeps the rows passing under the top during the animated scroll from
    // rewriting the selection.
    suppressScrollSyncUntil.longValue = System.currentTimeMillis() + 900
    scrollTarget.value = day
}

/**
 * Header button of "Em breve" that switches between the agenda (week strip and list) and the month
 * calendar, stored in the preference upcomingCalendarLayout; [closed] is its current value.
 */
@Composable
fun CalendarLayoutToggle(closed: Boolean) {
    IconButton(onClick = { Settings.putBoolean("upcomingCalendarLayout", !closed) }) {
        Icon(
            if (closed) Icons.Filled.ViewAgenda else Icons.Filled.CalendarMonth,
            if (closed) "Agenda" else "Calend\u00e1rio",
            tint = currentColors().text
        )
    }
}
