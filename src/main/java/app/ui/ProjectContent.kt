package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alarm.TaskScreenContent
import app.calendar.OverdueActions
import app.model.DateLabels
import app.model.DateUtils
import app.model.Settings
import app.model.TaskItem
import app.model.TaskListLambda
import app.model.TaskStore
import app.onboarding.ButtonLabelContent
import app.onboarding.ScreenComposable
import app.pin.TaskScreens
import app.pin.TaskScreens.PageHeader
import app.screens.HomeNavigator
import app.screens.UiComponents
import app.screens.currentColors
import app.settings.PinEntryHandler
import app.settings.PreferenceAction
import app.settings.TaskList
import app.settings.collectSharedState

/**
 * The page of one folder in the browse path (ProjectPage): the folder's title bar with its menu
 * (TaskScreenContent kind 4: Agenda / Lista / Quadro / Calendário, "Compartilhar com amigos",
 * edit, favourite, show or hide completed, "Modelos de pasta", "Excluir pasta" or "Sair da pasta")
 * and "Nova tarefa", then the folder's tasks in its view mode. The
 * calendar mode is the month calendar with the selected day's tasks (PinEntryHandler's list); the
 * agenda lists them under "Atrasadas", each day and "Sem data", the board shows those groups as
 * columns side by side, and the list lists them; each in the user's sort order. "Excluir pasta" asks first.
 */
@Composable
fun ProjectContent(projectId: String) {
    collectSharedState()
    val folder = TaskStore.findProject(projectId)
    // Set by the menu's "Excluir pasta"; the confirmation below clears it.
    val confirmDelete = remember { mutableStateOf<Any?>(false) }
    // The day picked in the calendar mode, today at first.
    val selectedDay = remember { mutableStateOf<Long?>(DateUtils.startOfDay(System.currentTimeMillis())) }
    val viewMode = folder?.viewType ?: "list"
    // Completed tasks show only while the menu's "Mostrar concluídas" is on.
    val tasks: List<TaskItem> = TaskStore.sortByPreference(
        TaskStore.activeTasks().filter { it.projectId == projectId && (Settings.showCompleted || !it.completed) }
    )
    Column(Modifier.fillMaxSize().background(currentColors().background)) {
        PageHeader(folder?.displayName ?: "", null) {
            // The large title bar's menu (kind 4: the views with Agenda, share or members, edit,
            // favourite, sort, completed, new folder, templates, then delete or leave), and the
            // folder bar's "Nova tarefa" (the last button of kind 5).
            TaskScreenContent(HomeNavigator.itemList.collectAsState().value, viewMode, folder, confirmDelete, 4)(this, currentComposer, 0)
            TaskScreens.LabeledIconButton(Icons.Filled.Add, "Nova tarefa", currentColors().accent.value.toLong(), remember(projectId) { PreferenceAction(projectId, 6) }, currentComposer, 48, 0)
        }
        if (viewMode == "calendar" && folder != null) {
            val day = selectedDay.value
            val dayTasks = if (day == null) tasks else tasks.filter { t -> t.due?.let { DateUtils.isSameDay(it, day) } == true }
            LazyColumn(Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding) {
                // The calendar marks the days that have tasks of this folder; tapping the selected
                // day again clears the selection, which lists them all.
                PinEntryHandler(day, folder.displayName, dayTasks, tasks, folder, { selectedDay.value = it }, true)(this)
            }
        } else if (viewMode == "agenda" || viewMode == "board") {
            // The groups: open tasks due before today, then each day's tasks, then the undated ones.
            val today = DateUtils.startOfDay(System.currentTimeMillis())
            val overdue = tasks.filter { t -> !t.completed && t.due?.let { DateUtils.startOfDay(it) < today } == true }
            val days = tasks.filter { it.due != null && it !in overdue }
                .groupBy { DateUtils.startOfDay(it.due!!) }.toList().sortedBy { it.first }
            val undated = tasks.filter { it.due == null }
            if (viewMode == "agenda") {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding) {
                    if (overdue.isNotEmpty()) {
                        item(key = "ovh") { OverdueActions(overdue = ArrayList(overdue)) }
                        TaskListLambda(1, overdue)(this)
                    }
                    // One agendaTitle per day, then that day's rows.
                    TaskListLambda(2, days)(this)
                    if (undated.isNotEmpty()) {
                        item(key = "nd") { GroupTitle("Sem data") }
                        TaskListLambda(1, undated)(this)
                    }
                }
            } else {
                val columns = (listOf("Atrasadas" to overdue) + days.map { DateLabels.formatRelativeDay(it.first) to it.second } +
                    listOf("Sem data" to undated)).filter { it.second.isNotEmpty() }
                // One column per group, side by side; the row scrolls sideways, each column down.
                LazyRow(Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding) {
                    items(columns) { (title, rows) ->
                        LazyColumn(Modifier.width(300.dp).fillMaxHeight()) {
                            item(key = "h") { GroupTitle(title) }
                            TaskListLambda(1, rows)(this)
                        }
                    }
                }
            }
        } else {
            TaskList(tasks)
        }
    }
    // Kind 4's "Excluir pasta" puts the folder in confirmDelete.
    if (folder != null && confirmDelete.value != false) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            // Deleting closes the dialog and leaves the deleted folder's page.
            confirmButton = {
                ScreenComposable(folder, { HomeNavigator.reverseList() }, confirmDelete, 2)(currentComposer, 0)
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete.value = false }) { ButtonLabelContent.cancelLabel(this, currentComposer, 0) }
            },
        )
    }
}

/** A group's title in the agenda and over a board column, as UiComponents.agendaTitle draws a day's. */
@Composable
private fun GroupTitle(title: String) {
    Text(title, color = currentColors().text, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}
