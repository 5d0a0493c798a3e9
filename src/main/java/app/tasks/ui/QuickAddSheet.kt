/*
 * Keeps the quick-add sheet's state in remembered MutableStates and rebuilds a TaskDraft from them
 * on every recomposition through buildDraft and parseText. The draft drives the live chips, the
 * tool chips and the send button's colour. Choices made by hand have their own states, and the
 * dateSet, labelsSet and remindersSet flags tell buildDraft when those choices replace what the
 * text says instead of adding to it. The ignored set feeds back into the parser: addTags and
 * toggleAll put folded span texts in it, so those spans stay in the title as typed. The menu
 * string picks which popup or dialog is open. submitQuickAdd reads every state again when it
 * saves.
 */
@file:JvmName("QuickAddSheet")

package app.tasks.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.model.Announcer
import app.model.DateLabels
import app.model.IconType
import app.model.ParseResult
import app.model.ParsedToken
import app.model.Project
import app.model.Recurrence
import app.model.Reminder
import app.model.ReminderParser
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.pin.SpeechResultCallback
import app.screens.HomeNavigator
import app.screens.QuickAdd
import app.screens.currentColors
import app.settings.HelpScreens
import app.util.deaccent
import n2.l_2

// The quick-add sheet (HomeNavigator's QuickAdd page): a field parsed live by ReminderParser, the
// chips of what was recognised, the tool chips of Settings "quickAddChips", dictation, bulk add,
// and the save (submitQuickAdd). Java click actions of this package (ComposeActionRunner,
// ActionSetter, ValueSetter, ScopedActionRunner, SectionOpenAction, TagSetUpdateAction,
// DeferredAction, ViewShowAction, …) call the functions below through the class QuickAddSheet.

/** Typing examples; the field shows one of them as its placeholder. */
@JvmField
val EXAMPLES: List<String> = listOf(
    "Comprar pão amanhã às 10h #mercado p1",
    "Pagar a conta de luz dia 10 todo mês",
    "Ligar para o dentista sexta às 14h",
    "Reunião de equipe toda segunda às 9h",
    "Regar as plantas todo dia às 8h me lembre 10 min antes",
)

/** The text of a recognised span as the parser compares it (folded, trimmed), for its ignore set. */
fun tokenize(text: String): Set<String> = setOf(text.deaccent().trim())

/** Adds or removes each phrase: a phrase already ignored is parsed again, and the reverse. */
fun toggleAll(set: Set<String>, phrases: Set<String>): Set<String> {
    // Works on a LinkedHashSet copy, so the caller's set is left unchanged and insertion order is
    // kept. A failed remove means the phrase was absent, so it is added. For example, set {"a"}
    // with phrases {"a","b"} gives {"b"}.
    val out = LinkedHashSet(set)
    for (p in phrases) if (!out.remove(p)) out.add(p)
    return out
}

/**
 * Used by applyDate to set or clear the hasTime flag.
 */
fun setActive(state: MutableState<Boolean>, active: Boolean) {
    state.value = active
}

/**
 * Ignores the recognised spans of the given kinds (e.g. "date", "time"), so they stay in the title
 * as typed: the close mark of a live chip.
 */
fun addTags(draft: TaskDraft, ignored: MutableState<Set<String>>, vararg kinds: String) {
    // tokenize gives one folded, trimmed string per token, so this yields one phrase per span of
    // the requested kinds. The state is written only when at least one such span exists.
    val phrases = draft.tokens.filter { it.kind in kinds }.flatMap { tokenize(it.text) }
    if (phrases.isNotEmpty()) ignored.value = ignored.value + phrases
}

/**
 * A date picked by hand: it replaces the typed one. A draft with a time keeps its time of day on
 * the new date.
 */
fun applyDate(
    draft: TaskDraft,
    dueState: MutableState<Long?>,
    hasTimeState: MutableState<Boolean>,
    dateSetState: MutableState<Boolean>,
    date: Long?
) {
    // The time of day is kept only when there is a new date, the draft has a due and the draft has
    // a time. Clearing the date (null) or a draft without a time drops hasTime.
    val due = draft.due
    val keepTime = date != null && due != null && draft.hasTime
    // The offset of the old due from its day start is added to the picked date. For a picked date
    // at midnight and an old due at 14:30 on another day, the result is the picked day at 14:30.
    dueState.value = if (keepTime) date!! + (due!! - app.model.DateUtils.startOfDay(due)) else date
    setActive(hasTimeState, keepTime)
    // From now on, buildDraft takes due and recurrence from the states, not from the text, even
    // when the picked date is null.
    dateSetState.value = true
}

/** The text parsed with the user's settings ("smartDetect" off parses nothing). */
fun parseText(text: String, ignored: Set<String>): ParseResult =
    if (Settings.getBoolean("smartDetect", true)) ReminderParser.parse(text, TaskStore.parserContext(ignored))
    else ParseResult(text.trim(), null, false, null, emptyList(), null, emptyList(), emptyList(), null, emptyList())

/** The draft of the sheet's state: picks made by hand win over what the text says. */
fun buildDraft(
    text: String, ignored: Set<String>, due: Long?, hasTime: Boolean, dateSet: Boolean,
    recurrence: Recurrence?, projectId: String?, priority: Int?, labelsSet: Boolean, labels: List<String>,
    remindersSet: Boolean, reminders: List<Reminder>, alarmEnabled: Boolean?, deadline: Long?,
    notes: String, people: List<Int>
): TaskDraft {
    // Spans in the ignored set are not recognised, so they stay in the text.
    val parsed = parseText(text, ignored)
    // "Remover a data do título": off keeps the text as typed, with what it says still applied.
    val title = if (Settings.getBoolean("removeDetectedText", true)) parsed.title.trim() else text.trim()
    // A date found in the text wins only until a date is picked by hand.
    val typedDate = !dateSet && parsed.due != null
    // A named folder is matched against the active projects by folded name, and the first match
    // wins.
    val named = parsed.projectName
    val project = if (named == null) null
        else TaskStore.activeProjects().firstOrNull { it.name.deaccent() == named.deaccent() }
    // Reminders from the text are added to the hand-picked list until remindersSet, and labels
    // likewise until labelsSet, with duplicates dropped. A folder named in the text but not found
    // leaves projectId null and puts the name in newProjectName. Priority falls back from the
    // hand-picked value to the parsed one, then to 4. Without a typed date, hasTime holds only
    // while due is non-null.
    return TaskDraft(
        title = title,
        due = if (typedDate) parsed.due else due,
        hasTime = if (typedDate) parsed.hasTime else due != null && hasTime,
        recurrence = if (!dateSet && parsed.recurrence != null) parsed.recurrence else recurrence,
        reminders = if (remindersSet) reminders else (reminders + parsed.reminders),
        projectId = project?.id ?: if (named == null) projectId else null,
        newProjectName = if (project == null) named else null,
        labels = if (labelsSet) labels else (labels + parsed.labels).distinct(),
        assignees = (people + parsed.people).distinct(),
        priority = priority ?: parsed.priority ?: 4,
        deadline = deadline,
        notes = notes,
        alarmEnabled = alarmEnabled,
        tokens = parsed.tokens,
    )
}

/**
 * Unchecked cast. The type comes from the call site, which here is each buildDraft parameter.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.read(): T = value as T

/**
 * Writes through an unchecked cast, so any value type is accepted.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.write(v: Any?) {
    (this as MutableState<Any?>).value = v
}

/**
 * Saves the sheet's task. An empty title is refused (nothing is saved and the sheet stays). A
 * "#name" for a folder that doesn't exist creates it. Dictation stops, the task is announced and
 * the sheet closes through onDone.
 */
fun submitQuickAdd(
    textState: MutableState<*>,
    voice: VoiceInputController,
    onDone: () -> Unit,
    view: View,
    context: Context,
    item: QuickAdd,
    ignoredState: MutableState<*>,
    dueState: MutableState<*>,
    hasTimeState: MutableState<*>,
    dateSetState: MutableState<*>,
    recurrenceState: MutableState<*>,
    projectState: MutableState<*>,
    priorityState: MutableState<*>,
    labelsSetState: MutableState<*>,
    labelsState: MutableState<*>,
    remindersSetState: MutableState<*>,
    remindersState: MutableState<*>,
    alarmState: MutableState<*>,
    deadlineState: MutableState<*>,
    notesState: MutableState<*>,
    peopleState: MutableState<*>,
    menuState: MutableState<*>,
    savingState: MutableState<*>,
) {
    // A save already under way ignores further taps. saving is reset only on the read-only path;
    // on success the sheet closes instead.
    if (savingState.read<Boolean>()) return
    val text = textState.read<TextFieldValue>().text
    // Rebuilt from the states at tap time, so the saved task matches the latest values rather than
    // the last drawn draft.
    val draft = buildDraft(
        text, ignoredState.read(), dueState.read(), hasTimeState.read(), dateSetState.read(),
        recurrenceState.read(), projectState.read(), priorityState.read(), labelsSetState.read(),
        labelsState.read(), remindersSetState.read(), remindersState.read(), alarmState.read(),
        deadlineState.read(), notesState.read(), peopleState.read()
    )
    // Returns before saving is set, so the sheet stays as it was and can be edited.
    if (draft.title.isBlank()) {
        Announcer.announce("Escreva o que precisa ser feito.", IconType.INFO, null, null)
        return
    }
    savingState.write(true)
    // An empty menu string closes any open dropdown or the bulk dialog.
    menuState.write("")
    // Dictation stops before the task is stored.
    voice.stop()
    var projectId = draft.projectId
    val newName = draft.newProjectName
    // If addProject returns null, projectId stays null and the task is saved without a folder.
    if (newName != null) projectId = TaskStore.addProject(Project(newName, "laranja"))?.id
    // Notes are trimmed. An alarm left unset (null) is saved as enabled.
    val task = TaskItem(
        title = draft.title,
        notes = draft.notes.trim(),
        projectId = projectId,
        labels = draft.labels,
        priority = draft.priority,
        due = draft.due,
        hasTime = draft.hasTime,
        deadline = draft.deadline,
        recurrence = draft.recurrence,
        reminders = draft.reminders,
        alarmEnabled = draft.alarmEnabled ?: true,
        people = draft.assignees,
    )
    // A false result means nothing was stored. saving goes back to false so the sheet can be used
    // again.
    if (!TaskStore.addTask(task)) {
        // Read-only (blocked account): nothing was saved.
        savingState.write(false)
        Announcer.announce("Somente leitura · Conta bloqueada", IconType.LOCK, null, null)
        return
    }
    // Haptic feedback is given only when Settings.haptics is on.
    if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
    // The announcement's "Abrir" action opens the new task by its id.
    Announcer.announce("Tarefa adicionada", IconType.CHECK, "Abrir") { HomeNavigator.openItem(task.id) }
    // Reached only after a successful save.
    onDone()
}

/** Starts dictation, asking for the microphone first when it isn't granted. */
fun startVoiceInput(
    voice: VoiceInputController,
    view: View,
    context: Context,
    permission: ActivityResultLauncher<String>,
    textState: MutableState<*>
) {
    // Dictation starts directly only when RECORD_AUDIO is already granted.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        // The field's current text is passed to start.
        voice.start(textState.read<TextFieldValue>().text)
    } else {
        // The launcher's callback in QuickAddSheet starts dictation if the permission is granted,
        // or announces how to allow it.
        permission.launch(Manifest.permission.RECORD_AUDIO)
    }
}

/** The mic button: stops a running dictation, or starts one. */
fun toggleDictation(
    voice: VoiceInputController,
    view: View,
    context: Context,
    permission: ActivityResultLauncher<String>,
    textState: MutableState<*>
) {
    // isListening decides between stop and start, so the one mic button serves both.
    if (voice.isListening()) voice.stop() else startVoiceInput(voice, view, context, permission, textState)
}

/** The text of a live chip for one recognised span. */
private fun chipLabel(token: ParsedToken, draft: TaskDraft): String = when (token.kind) {
    "date", "time" -> draft.due?.let { DateLabels.formatDateWithTime(it, draft.hasTime) } ?: token.text
    "priority" -> "P" + draft.priority
    else -> token.text.trim()
}

/** Section number of SectionOpenAction for a span kind (labels and people toggle instead). */
private fun sectionOf(kind: String): Int? = when (kind) {
    "project" -> 0
    "date", "time" -> 2
    "recurrence" -> 3
    "reminder" -> 4
    "priority" -> 5
    else -> null
}

/**
 * A rounded chip. When active it is tinted with color at 0.14 alpha on the background and color on
 * the label; otherwise it uses surface2 and secondary.
 */
@Composable
private fun SheetChip(
    label: String,
    color: Color,
    active: Boolean,
    onClick: () -> Unit,
    onClear: (() -> Unit)? = null,
    icon: ImageVector? = null,
) {
    val colors = currentColors()
    Row(
        Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(if (active) color.copy(alpha = 0.14f) else colors.surface2)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // "Mostrar nome das ações" off: a tool chip shows its icon alone.
        if (icon != null && !Settings.getBoolean("showChipLabels", true)) Icon(icon, label, Modifier.size(18.dp), if (active) color else colors.secondary)
        else Text(label, color = if (active) color else colors.secondary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        // Only the live chips pass onClear. Its close icon has its own clickable, separate from
        // the chip's onClick.
        if (onClear != null) {
            Spacer(Modifier.width(6.dp))
            Icon(Icons.Filled.Close, "Remover", Modifier.size(14.dp).clickable(onClick = onClear), colors.secondary)
        }
    }
}

/** The sheet of a QuickAdd page; close removes the page. */
@Composable
fun QuickAddSheet(item: QuickAdd, close: () -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    val colors = currentColors()

    // The cursor is placed at the end of any text the QuickAdd page brings.
    val text = remember { mutableStateOf(TextFieldValue(item.text, TextRange(item.text.length))) }
    // Starts empty each time the sheet opens, so spans ignored earlier are recognised again.
    val ignored = remember { mutableStateOf<Set<String>>(emptySet()) }
    // due, hasTime and projectId start from the QuickAdd page. Every other pick starts unset.
    val due = remember { mutableStateOf(item.due) }
    val hasTime = remember { mutableStateOf(item.hasTime) }
    // false, so a date typed in the text is used until one is picked by hand.
    val dateSet = remember { mutableStateOf(false) }
    val recurrence = remember { mutableStateOf<Recurrence?>(null) }
    val projectId = remember { mutableStateOf(item.projectId) }
    // null means no priority was picked; buildDraft then uses the parsed one or 4.
    val priority = remember { mutableStateOf<Int?>(null) }
    val labelsSet = remember { mutableStateOf(false) }
    val labels = remember { mutableStateOf<List<String>>(emptyList()) }
    val remindersSet = remember { mutableStateOf(false) }
    val reminders = remember { mutableStateOf<List<Reminder>>(emptyList()) }
    // null means the alarm was left unset, which submitQuickAdd saves as enabled.
    val alarmEnabled = remember { mutableStateOf<Boolean?>(null) }
    val deadline = remember { mutableStateOf<Long?>(null) }
    val notes = remember { mutableStateOf("") }
    val people = remember { mutableStateOf<List<Int>>(emptyList()) }
    // "" closed, "more" the ⋯ menu, "priority" and "project" their pickers, "extract" the bulk add.
    val menu = remember { mutableStateOf("") }
    // Guards submitQuickAdd against a second save while one is under way.
    val saving = remember { mutableStateOf(false) }
    val showNotes = remember { mutableStateOf(false) }
    // Remembered, so the placeholder example stays the same across recompositions.
    val example = remember { EXAMPLES.random() }
    val focus = remember { FocusRequester() }

    // Each recognition result replaces the whole field text and moves the cursor to its end.
    val voice = remember {
        VoiceInputController(context, SpeechResultCallback { t -> text.value = TextFieldValue(t, TextRange(t.length)) })
    }
    // Runs after the system permission prompt.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) voice.start(text.value.text)
        else Announcer.announce("Permita microfone e reconhecimento de fala nos Ajustes.", IconType.MIC, null, null)
    }
    // Dictation stops when the sheet leaves composition.
    DisposableEffect(voice) { onDispose { voice.stop() } }
    // Focus after the sheet has opened; a QuickAdd with dictate starts listening too.
    LaunchedEffect(Unit) {
        // Runs once per sheet (key Unit) in the effect's coroutine scope.
        @Suppress("UNCHECKED_CAST")
        DelayedRefresh(focus, item, voice, view, context, permission, text as MutableState<Any?>).invoke(this)
    }

    // Reading the states here makes the sheet recompose, and reparse, whenever any of them
    // changes.
    val draft = buildDraft(
        text.value.text, ignored.value, due.value, hasTime.value, dateSet.value, recurrence.value,
        projectId.value, priority.value, labelsSet.value, labels.value, remindersSet.value,
        reminders.value, alarmEnabled.value, deadline.value, notes.value, people.value
    )
    // Holds every state, so a tap saves with the values current at that moment.
    val submit = ComposeActionRunner(
        voice, close, view, context, text, item, ignored, due, hasTime, dateSet, recurrence, projectId,
        priority, labelsSet, labels, remindersSet, reminders, alarmEnabled, deadline, notes, people, menu, saving
    )
    // Widens a state to MutableState<Any?> for the action classes' constructors.
    @Suppress("UNCHECKED_CAST")
    fun any(s: MutableState<*>) = s as MutableState<Any?>
    // Mode 0 builds the Done-key action with voice first; mode 1 builds the text-change action
    // with the text state first. The two constructors are told apart by argument order.
    val fieldActions = { mode: Int ->
        if (mode == 0) FieldActions(voice, close, view, context, any(text), item, any(ignored), any(due), any(hasTime),
            any(dateSet), any(recurrence), any(projectId), any(priority), any(labelsSet), any(labels), any(remindersSet),
            any(reminders), any(alarmEnabled), any(deadline), any(notes), any(people), any(menu), any(saving))
        else FieldActions(any(text), voice, close, view, context, item, any(ignored), any(due), any(hasTime),
            any(dateSet), any(recurrence), any(projectId), any(priority), any(labelsSet), any(labels), any(remindersSet),
            any(reminders), any(alarmEnabled), any(deadline), any(notes), any(people), any(menu), any(saving))
    }
    // Remembered, so the same action instances are used on every recomposition.
    val onEnter = remember { fieldActions(0) }
    val onChange = remember { fieldActions(1) }

    Column(
        Modifier.fillMaxWidth().imePadding().padding(start = 18.dp, end = 18.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        BasicTextField(
            value = text.value,
            onValueChange = { v: TextFieldValue -> onChange(v) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp).focusRequester(focus).testTag("quickAddField"),
            textStyle = TextStyle(color = colors.text, fontSize = 18.sp),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onEnter(null) }),
            cursorBrush = SolidColor(colors.accent),
            decorationBox = { inner ->
                Box {
                    // The example shows only while the field is empty, under the inner field.
                    if (text.value.text.isEmpty()) Text(example, color = colors.secondary.copy(alpha = 0.7f), fontSize = 18.sp)
                    inner()
                }
            }
        )
        // Shown once the "Descrição" chip is tapped, or whenever notes are already present.
        if (showNotes.value || notes.value.isNotEmpty()) {
            BasicTextField(
                value = notes.value,
                onValueChange = { notes.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = colors.secondary, fontSize = 15.sp),
                cursorBrush = SolidColor(colors.accent),
                decorationBox = { inner ->
                    Box {
                        if (notes.value.isEmpty()) Text("Descrição", color = colors.secondary.copy(alpha = 0.7f), fontSize = 15.sp)
                        inner()
                    }
                }
            )
        }

        // What the text says, live; the close mark keeps a span as typed.
        val spans = draft.tokens.distinctBy { if (it.kind == "time") "date" else it.kind + if (it.kind == "label" || it.kind == "person") it.text else "" }
        // Spans are made distinct by kind, with time merged into date; labels and people are keyed
        // by their text as well. So a date, a time and labels "casa" and "mercado" give three
        // chips: one date and two labels.
        if (spans.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (token in spans) {
                    // Kinds with a section use SectionOpenAction for the close mark; labels,
                    // people and other kinds use TagSetUpdateAction.
                    val section = sectionOf(token.kind)
                    val clear = if (section != null) SectionOpenAction(draft, ignored, section)
                        else TagSetUpdateAction(token, ignored, 0)
                    // A live chip does nothing on tap; only its close mark acts.
                    SheetChip(chipLabel(token, draft), colors.accent, true, onClick = {}, onClear = { clear.invoke() })
                }
            }
        }

        // The tool chips chosen in "Personalizar adição rápida".
        val shown = Settings.getStringList("quickAddChips", Settings.taskKeys).ifEmpty { Settings.taskKeys }
        // Maps each quick action key to the icon chip in the second pair.
        val icons = HelpScreens.quickActions.associate { it.first to it.second.second }
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips follow the order of the saved list. An empty list falls back to taskKeys, and
            // an unknown key draws nothing.
            for (key in shown) when (key) {
                "date" -> {
                    val d = draft.due
                    SheetChip(if (d != null) DateLabels.formatDateWithTime(d, draft.hasTime) else "Data", colors.accent, d != null,
                        onClick = { DeferredAction(draft, dateSet, due, hasTime, dateSet, recurrence).invoke() }, icon = icons[key])
                }
                "project" -> Box {
                    // The name comes from the new folder name, then the found project, then
                    // "Entrada". A projectId with no matching project shows "Entrada" but the chip
                    // stays active.
                    val name = draft.newProjectName ?: draft.projectId?.let { TaskStore.findProject(it)?.name } ?: "Entrada"
                    SheetChip(name, colors.accent, draft.projectId != null || draft.newProjectName != null,
                        onClick = { menu.value = "project" }, icon = icons[key])
                    // Open while menu is "project"; dismissing resets menu to "".
                    DropdownMenu(expanded = menu.value == "project", onDismissRequest = { menu.value = "" }) {
                        // Ignoring the typed project spans first is what lets the hand pick win:
                        // without them buildDraft sees no named folder and uses the projectId
                        // state.
                        DropdownMenuItem(text = TaskMenuLambdas.inboxOption as @Composable () -> Unit, leadingIcon = TaskMenuLambdas.inboxIcon as @Composable () -> Unit, onClick = {
                            addTags(draft, ignored, "project"); projectId.value = null; menu.value = ""
                        })
                        for (p in TaskStore.activeProjects()) DropdownMenuItem(text = { Text(p.name) }, onClick = {
                            addTags(draft, ignored, "project"); projectId.value = p.id; menu.value = ""
                        })
                    }
                }
                "priority" -> Box {
                    // Only 1 to 3 count as set, so priority 4 looks the same as no priority.
                    SheetChip(if (draft.priority < 4) "P" + draft.priority else "Prioridade", colors.accent, draft.priority < 4,
                        onClick = { menu.value = "priority" }, icon = icons[key])
                    DropdownMenu(expanded = menu.value == "priority", onDismissRequest = { menu.value = "" }) {
                        // Offers priorities 1 to 4.
                        for (p in 1..4) DropdownMenuItem(text = { Text("Prioridade $p") },
                            onClick = { ValueSetter(p, priority, menu, 0).invoke() })
                    }
                }
                "reminders" -> SheetChip(
                    if (draft.reminders.isEmpty()) "Lembretes" else draft.reminders.joinToString(" · ") { it.getLabel() },
                    colors.accent, draft.reminders.isNotEmpty(),
                    onClick = { ActionSetter(draft, menu, remindersSet, reminders, 0).invoke() }, icon = icons[key])
                "labels" -> SheetChip(
                    if (draft.labels.isEmpty()) "Etiquetas" else draft.labels.joinToString("  ") { "/$it" },
                    colors.accent, draft.labels.isNotEmpty(),
                    onClick = { ActionSetter(draft, menu, labelsSet, labels, 1).invoke() }, icon = icons[key])
                "deadline" -> SheetChip(
                    draft.deadline?.let { "Prazo: " + DateLabels.formatDateWithTime(it, false) } ?: "Prazo",
                    colors.accent, draft.deadline != null,
                    onClick = { FlagSetter(deadline, 7).invoke() }, icon = icons[key])
                "description" -> SheetChip("Descrição", colors.accent, notes.value.isNotBlank(),
                    onClick = { showNotes.value = true })
            }
        }

        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Read during composition to choose the mic's highlight and whether the level bar
            // shows.
            val listening = voice.isListening()
            Box(
                Modifier.size(40.dp).clip(CircleShape)
                    .background(if (listening) colors.accent.copy(alpha = 0.18f) else Color.Transparent)
                    .clickable(onClick = { ViewShowAction(voice, view, context, permission, text, 0).invoke() }),
                contentAlignment = Alignment.Center
            ) { Icon(Icons.Filled.Mic, "Ditar", tint = if (listening) colors.accent else colors.secondary) }
            if (listening) {
                // The input level, as the recognizer reports it (0..1).
                Spacer(Modifier.width(8.dp))
                // The bar grows from 8 dp to 56 dp as the level goes from 0 to 1; a level of 0.5
                // gives 32 dp.
                Box(Modifier.size(width = (8 + 48 * voice.currentLevel()).dp, height = 6.dp)
                    .clip(CircleShape).background(colors.accent))
                Spacer(Modifier.width(8.dp))
                Text("Ouvindo…", color = colors.secondary, fontSize = 13.sp)
            }
            Box {
                Box(
                    Modifier.size(40.dp).clip(CircleShape).clickable(onClick = { menu.value = "more" }),
                    contentAlignment = Alignment.Center
                ) { Icon(Icons.Filled.MoreHoriz, "Mais opções", tint = colors.secondary) }
                // The ⋯ menu (SortMenu); its "priority" page opens in its place while the priority chip is hidden.
                DropdownMenu(expanded = menu.value == "more" || menu.value == "priority" && "priority" !in shown, onDismissRequest = { menu.value = "" }) {
                    // Called in its compiled form, with the dropdown's scope, the current composer
                    // and changed flags 0. The empty lambda is its third argument.
                    SortMenu(draft, item, {}, any(menu), any(priority), any(showNotes), any(remindersSet), any(reminders), any(labelsSet),
                        any(labels), any(deadline)).invoke(this, currentComposer, 0)
                }
            }
            // Pushes the send button to the end of the row.
            Spacer(Modifier.weight(1f))
            // Only the colours depend on this. A tap still calls submit, which refuses a blank
            // title with a message.
            val ready = draft.title.isNotBlank()
            Box(
                Modifier.size(44.dp).clip(CircleShape)
                    .background(if (ready) colors.accent else colors.surface2)
                    .clickable(onClick = { submit.invoke() }),
                contentAlignment = Alignment.Center
            ) { Icon(Icons.AutoMirrored.Filled.Send, "Adicionar", tint = if (ready) Color.White else colors.secondary) }
        }
    }

    // "Extrair tarefas…" (the menu's "extract" page): one task per non-blank line, in the folder of the sheet.
    if (menu.value == "extract") {
        // Seeded from the field text when the dialog enters composition. Closing it discards the
        // copy, so reopening starts again from the field.
        val bulkText = remember { mutableStateOf(text.value.text) }
        val bulk = bulkText.value
        // Lines are trimmed and blank ones dropped, so "a\n\n b " gives ["a", "b"].
        val lines = ArrayList(bulk.lines().map { it.trim() }.filter { it.isNotEmpty() })
        // On confirm, each line is parsed with an empty ignored set, not the sheet's, and the
        // lists are passed in matching order with close and the draft's projectId after the menu
        // is cleared.
        AlertDialog(
            onDismissRequest = { menu.value = "" },
            title = { Text("Extrair tarefas") },
            text = {
                OutlinedTextField(
                    value = bulk,
                    onValueChange = { bulkText.value = it },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                    placeholder = { Text("Uma tarefa por linha") }
                )
            },
            confirmButton = {
                TextButton(enabled = lines.isNotEmpty(), onClick = {
                    val parsed = ArrayList(lines.map { parseText(it, emptySet()) })
                    menu.value = ""
                    l_2(lines, parsed, close, draft.projectId, 6).invoke()
                }) { Text(if (lines.size == 1) "Adicionar 1 tarefa" else "Adicionar ${lines.size} tarefas") }
            },
            dismissButton = { TextButton(onClick = { menu.value = "" }) { Text("Cancelar") } }
        )
    }
}
