package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.model.DateUtils
import app.model.Settings
import app.model.TaskStore
import app.motion.ScreenHeader
import app.pin.TaskUi
import app.screens.DateRange
import app.screens.UiComponents
import app.screens.currentColors
import app.settings.TaskList

/**
 * The "Hoje" tab: the Hoje | Em breve chips, the overdue tasks under "Atrasadas" (foldable, with
 * "Reagendar"), then the tasks due today; with none due today, the day's summary card.
 */
@Composable
fun TodayScreen() {
    val version by TaskStore.version.collectAsState()
    val changes by Settings.changes.collectAsState()
    val today = DateUtils.startOfDay(System.currentTimeMillis())
    val overdue = remember(version, changes, today) { TaskStore.sortTasks(TaskStore.overdue()) }
    val tasks = remember(version, changes, today) { TaskStore.tasksForDay(0, today, Settings.showCompleted) }
    var overdueShown by remember { mutableStateOf(true) }
    Column(Modifier.fillMaxSize().background(currentColors().background)) {
        ScreenHeader("", { TaskTabs(DateRange.TODAY) }, {})
        LazyColumn(Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding) {
            // The "Digite como você fala" tip, while the day has tasks or overdue ones (as in DayAgendaContent).
            if (tasks.isNotEmpty() || overdue.isNotEmpty()) adapters.Foundation.item(this, "tip", DayAgendaSlots.tip, 2)
            if (overdue.isNotEmpty()) {
                item("overdue") { OverdueActions(overdueShown, { overdueShown = !overdueShown }, ArrayList(overdue)) }
                if (overdueShown) items(overdue, key = { "o_" + it.id }) { TaskUi.SwipeActions(it, true); TaskUi.EmptyState() }
            }
            // The compiled-form card takes the composer itself.
            if (tasks.isEmpty()) item("empty") { EmptyStateContent(today, overdue)(this, currentComposer, 0) }
            // Today's rows leave out the folder, as in the day agenda (ItemContent 5).
            items(tasks, key = { "d_" + it.id }) { TaskUi.SwipeActions(it, false); TaskUi.EmptyState() }
        }
    }
}

/** The "Entrada" tab: the open tasks in no folder; with none, "Capture agora, organize depois". */
@Composable
fun InboxScreen() {
    val version by TaskStore.version.collectAsState()
    val changes by Settings.changes.collectAsState()
    val tasks = remember(version, changes) { TaskStore.sortByPreference(TaskStore.openTasks().filter { it.projectId == null }) }
    Column(Modifier.fillMaxSize().background(currentColors().background)) {
        ScreenHeader("Entrada", {}, {})
        if (tasks.isEmpty()) TaskSlotContent(0, false)(Unit) else TaskList(tasks)
    }
}
