/*
 * Renders one task as an editable card inside a lazy list: a header with a completion checkbox and
 * a title field, chips for its list and schedule, optional rows for notes, recurrence, sharing,
 * deadline, reminders and labels, and a scrolling toolbar of quick actions. TaskDetailItem is
 * itself the item content, so the caller builds it with the task, its project, participants and a
 * set of hoisted MutableState values, then hands it to the list. Title edits go straight to
 * TaskStore.rename, while the other actions open sheets through TaskSheets or one of two dropdown
 * menus. The states reminderOn and highlighted open those menus, and showDescription keeps the
 * notes row visible once requested.
 */
package app.tasks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chips.ChipIcons
import app.model.DateLabels
import app.model.Project
import app.model.Reminder
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.model.DateUtils
import app.icons.AppIcons
import app.icons.ListIcons
import app.icons.MiscIcons
import app.icons.StarIcons
import app.screens.ColorPalette
import app.screens.TaskCheckbox
import app.screens.ToolChip
import app.screens.currentColors
import app.cache.IconCache
import app.motion.MotionIcons
import app.widgets.DetailRow
import app.widgets.MetaChip
import app.pin.TaskUi2
import app.screens.themeColorFor
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.screens.resolveAccent
import app.screens.themeColorFor

/**
 * Implements the composable function type (LazyItemScope) -> Unit, so an instance can be passed
 * wherever lazy item content is expected. Every MutableState here is owned by the caller, so menu
 * visibility and focus survive as long as the caller keeps those states.
 */
class TaskDetailItem(
    private val task: TaskItem,
    private val editor: CoroutineScope,
    private val member: Project?,
    private val sharedWith: ArrayList<*>,
    private val together: Boolean,
    private val taskId: String,
    private val onOpen: () -> Unit,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<Boolean>,
    private val listName: String?,
    private val reminderOn: MutableState<Boolean>,
    private val showDescription: MutableState<Boolean>,
    private val noteState: MutableState<Any?>,
    private val focusState: MutableState<Any?>,
    private val settings: FocusRequester,
    private val highlighted: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        val colors = currentColors()
        // The outer padding is applied before clip, so the rounded surface is inset 16dp from the
        // list edges. Clip comes before background, so the surface colour follows the 22dp
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(colors.surface)
                .padding(vertical = 10.dp)
        ) {
            // Header: completion checkbox and editable title
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 14.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The toggle lambda is remembered on taskId, editor and onOpen, so a new lambda is
                // built only when one of them changes. It calls toggleCompleted on the editor
                // scope with onOpen passed along.
                TaskCheckbox(
                    task.priority,
                    task.completed,
                    26.dp,
                    remember(taskId, editor, onOpen) { { editor.toggleCompleted(taskId, onOpen) } }
                )
                // The onFocusChanged handler copies whether the title has focus into
                // descriptionState. The strikethrough and secondary colour track task.completed,
                // so a checked task shows its title crossed out.
                BasicTextField(
                    value = titleState.value,
                    onValueChange = remember(titleState, taskId) {
                        { text: String ->
                            titleState.value = text
                            // Every keystroke updates the local state first, so the field shows
                            // the new text, and then persists it through TaskStore.rename (a blank
                            // title isn't stored: the task keeps its last one).
                            if (text.isNotBlank()) TaskStore.rename(taskId, text)
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 14.dp)
                        .onFocusChanged(remember { { descriptionState.value = it.isFocused } }),
                    textStyle = TextStyle(
                        color = if (task.completed) colors.secondary else colors.text,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = if (task.completed) TextDecoration.LineThrough else null
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Done
                    ),
                    cursorBrush = SolidColor(colors.accent),
                    decorationBox = { innerTextField -> TitleDecoration(titleState, innerTextField) }
                )
            }
            // List and schedule chips
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The list chip and its dropdown share one Box, so the menu anchors under this
                // chip and not under the schedule chip.
                Box(Modifier.weight(1f)) {
                    // The label falls back in order: the project name, then "Entrada de" plus the
                    // first word of listName (only when not together), then plain "Entrada". With
                    // no project, together false and listName "Casa Nova", the chip reads "Entrada
                    // de Casa".
                    val listLabel = if (member != null) member.name
                        else if (!together && listName != null) "Entrada de " + listName.split(" ").first()
                        else "Entrada"
                    // No project means the inbox icon; a shared project shows the group icon and
                    // any other project the list icon.
                    val icon = if (member == null) StarIcons.inbox()
                        else if (member.shared) IconCache.group()
                        else ListIcons.list()
                    val listColor = if (member != null) themeColorFor(member.color) else colors.accent
                    // Tapping the chip sets reminderOn to true, which is the flag that expands the
                    // DropdownMenu just below.
                    MetaChip(
                        icon,
                        listColor,
                        listLabel,
                        together,
                        ChipIcons.dropdown(),
                        onClick = remember { { reminderOn.value = true } }
                    )
                    // Dismissing sets the same flag back to false. ListMenuContent gets reminderOn
                    // too, so the menu content can close the menu.
                    DropdownMenu(
                        expanded = reminderOn.value,
                        onDismissRequest = remember { { reminderOn.value = false } }
                    ) {
                        ListMenuContent(taskId, reminderOn, task)
                    }
                }
                Box(Modifier.weight(1f)) {
                    val scheduledAt = task.due
                    // dueColor returns -1L as the "no colour" value here; then, or when the task
                    // has no due date, the tint falls back to colors.secondary.
                    val scheduleColor = DateLabels.dueColor(task, -1L)
                    val scheduleTint = if (scheduledAt != null && scheduleColor != -1L) Color(scheduleColor)
                        else colors.secondary
                    // Recurrence wins over a set time, which wins over a plain date, so a
                    // repeating task with a time still shows the repeat icon.
                    val scheduleIcon = if (task.recurrence != null) ListIcons.repeatIcon()
                        else if (task.hasTime) StarIcons.schedule()
                        else StarIcons.calendar()
                    val dueText = if (scheduledAt != null) DateLabels.formatDateWithTime(scheduledAt, task.hasTime) else "Agendar"
                    // The clear action exists only when there is a due date or a recurrence to
                    // remove; with neither, onClear stays null.
                    val onClear: (() -> Unit)? = if (scheduledAt == null && task.recurrence == null) {
                        null
                    } else {
                        remember(taskId) { { TaskSheets.clearSchedule(taskId) } }
                    }
                    MetaChip(
                        scheduleIcon,
                        scheduleTint,
                        dueText,
                        true,
                        onClear = onClear,
                        onClick = remember(taskId) { { TaskSheets.showSchedule(taskId) } }
                    )
                }
            }

            // The notes row appears when notes exist or when showDescription was set by the
            // toolbar. In the second case the placeholder "Descrição" is drawn at 70% alpha.
            if (task.notes.isNotBlank() || showDescription.value) {
                val desc = if (task.notes.isBlank()) "Descrição" else task.notes
                Text(
                    text = desc,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = remember(task, editor) {
                                { TaskSheets.editNotes(task, editor, noteState, focusState, settings) }
                            }
                        )
                        .padding(horizontal = 18.dp, vertical = 8.dp),
                    color = colors.secondary.copy(alpha = if (task.notes.isBlank()) 0.7f else 1f),
                    fontSize = 15.sp
                )
            }

            // A local copy allows the smart cast for describeRecurrence.
            val recurrence = task.recurrence
            // The row uses the local copy taken just above, not task.recurrence, so the smart cast
            // to non-null holds.
            if (recurrence != null) {
                DetailRow(
                    ListIcons.repeatIcon(),
                    colors.accent,
                    TaskUi2.describeRecurrence(recurrence),
                    onClick = remember(taskId) { { TaskSheets.showRecurrence(taskId) } }
                )
            }

            // A shared list opens its participants: the owner manages them, the others may leave
            val canShare = member != null && member.shared
            // Up to three participants are named and the rest are counted. With five participants
            // the text reads "a, b, c +2". With none, the text depends only on together.
            val sharedText = if (sharedWith.isEmpty()) {
                if (together) "Fazer junto com amigos" else "Compartilhada"
            } else {
                sharedWith.take(3).joinToString(", ", transform = remember { { item: Any? -> item.toString() } }) +
                    (if (sharedWith.size > 3) " +" + (sharedWith.size - 3) else "")
            }
            // Avatars are passed as a trailing slot only when there is at least one participant;
            // otherwise trailing is null.
            val sharedAvatars: (@Composable () -> Unit)? = if (sharedWith.isNotEmpty()) {
                { SharedAvatars(sharedWith) }
            } else {
                null
            }
            // The row is highlighted when together is true. Its click hands canShare and member to
            // showSharing, so the sheet can tell a shared project from an unshared one.
            DetailRow(
                MiscIcons.people(),
                ColorPalette.Ocean,
                sharedText,
                trailing = sharedAvatars,
                highlighted = together,
                onClick = remember(together, task, taskId, canShare, member) {
                    { TaskSheets.showSharing(together, task, canShare, member, taskId) }
                }
            )

            val deadline = task.deadline
            if (deadline != null) {
                val millis: Long = deadline
                // The deadline is read in a pt-BR calendar with the app's first weekday applied.
                val calendar = Calendar.getInstance(Locale("pt", "BR")).apply { timeInMillis = millis }
                calendar.firstDayOfWeek = DateUtils.firstDayOfWeek
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val monthNames = DateLabels.monthNames
                val monthCalendar = Calendar.getInstance(Locale("pt", "BR")).apply { timeInMillis = millis }
                monthCalendar.firstDayOfWeek = DateUtils.firstDayOfWeek
                // Calendar.MONTH is zero-based, so the lookup adds one. A deadline on 7 March
                // gives DAY_OF_MONTH 7 and MONTH 2, reads monthNames[3] and shows "Prazo: 7"
                // followed by that name.
                val deadlineText = "Prazo: " + day + " " + monthNames[monthCalendar.get(Calendar.MONTH) + 1]
                DetailRow(
                    MotionIcons.deadline(),
                    ColorPalette.Red,
                    deadlineText,
                    onClick = remember(task, taskId) { { TaskSheets.showDeadline(task, taskId) } }
                )
            }

            // A timed task with no reminders still gets this row, because it is alerted at its own
            // time; that case reads "No horário da tarefa".
            if (task.reminders.isNotEmpty() || task.hasTime) {
                val remindersText = if (task.reminders.isEmpty()) {
                    "No horário da tarefa"
                } else {
                    // Each element is cast to Reminder, so any other element type throws
                    // ClassCastException here. Labels are joined with " · ".
                    task.reminders.joinToString(" · ", transform = remember { { reminder: Any? -> (reminder as Reminder).getLabel() } })
                }
                val reminderIcon = if (task.alarmEnabled) ListIcons.alarmOn() else StarIcons.bell()
                // A disabled alarm overrides the global style. Otherwise Settings.alarmStyle equal
                // to "alarm" means a full-screen alarm, and any other value means a notification.
                val reminderMode = if (!task.alarmEnabled) "Desligado para esta tarefa"
                    else if (Settings.alarmStyle == "alarm") "Alarme em tela cheia"
                    else "Notificação"
                DetailRow(
                    reminderIcon,
                    colors.secondary,
                    remindersText,
                    reminderMode,
                    onClick = remember(taskId) { { TaskSheets.showReminders(taskId) } }
                )
            }

            // Tags are joined with two spaces and toString. The row and its toolbar chip both open
            // showTags.
            if (task.labels.isNotEmpty()) {
                val tagsText = task.labels.joinToString("  ", transform = remember { { tag: Any? -> tag.toString() } })
                DetailRow(
                    ListIcons.labelIcon(),
                    ColorPalette.Violet,
                    tagsText,
                    onClick = remember(task, taskId) { { TaskSheets.showTags(task, taskId) } }
                )
            }

            // Toolbar of quick actions
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The toolbar chips repeat the actions of the rows above, so a task with no notes,
                // reminders, labels or deadline can still reach those editors. Each chip's boolean
                // marks it active when that data exists.
                ToolChip(
                    "Descrição",
                    AppIcons.notes(),
                    colors.secondary,
                    task.notes.isNotBlank(),
                    0f,
                    remember(task, editor) {
                        {
                            // showDescription is set before the editor opens, so the notes row
                            // stays visible even while notes are still blank.
                            showDescription.value = true
                            TaskSheets.editNotes(task, editor, noteState, focusState, settings)
                        }
                    }
                )
                Box {
                    // Priorities below 4 read as "P1" to "P3"; a value of 4 or more shows
                    // "Prioridade", and the chip is inactive.
                    val priorityLabel = if (task.priority < 4) "P" + task.priority else "Prioridade"
                    // Tapping sets highlighted to true, which expands the priority menu anchored
                    // in this Box.
                    ToolChip(
                        priorityLabel,
                        AppIcons.flag(),
                        resolveAccent(task.priority, colors.surface),
                        task.priority < 4,
                        0f,
                        remember { { highlighted.value = true } }
                    )
                    // PriorityMenuContent receives highlighted, the same flag the dismiss handler
                    // clears.
                    DropdownMenu(
                        expanded = highlighted.value,
                        onDismissRequest = remember { { highlighted.value = false } }
                    ) {
                        PriorityMenuContent(taskId, highlighted, task)
                    }
                }
                // The reminders chip opens the same showReminders sheet as the reminders row, so
                // both paths share one handler.
                ToolChip(
                    "Lembretes",
                    StarIcons.bell(),
                    colors.secondary,
                    task.reminders.isNotEmpty(),
                    0f,
                    remember(taskId) { { TaskSheets.showReminders(taskId) } }
                )
                // The labels chip uses the same violet and showTags call as the labels row.
                ToolChip(
                    "Etiquetas",
                    ListIcons.labelIcon(),
                    ColorPalette.Violet,
                    task.labels.isNotEmpty(),
                    0f,
                    remember(task, taskId) { { TaskSheets.showTags(task, taskId) } }
                )
                // The deadline chip is active only when task.deadline is set, and it opens the
                // same showDeadline sheet as the deadline row.
                ToolChip(
                    "Prazo",
                    MotionIcons.deadline(),
                    ColorPalette.Red,
                    task.deadline != null,
                    0f,
                    remember(task, taskId) { { TaskSheets.showDeadline(task, taskId) } }
                )
            }
        }
    }
}
