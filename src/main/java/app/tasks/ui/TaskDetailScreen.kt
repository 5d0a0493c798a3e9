/*
 * Builds the task page and the pieces it uses: menus that write the task's folder and priority
 * through TaskStore, a one-line editor bar, sharer initials, and applyEdit, which writes edited
 * text back to the task. TaskDetailScreen re-reads its task whenever TaskStore.version changes and
 * closes itself once the task is missing or deleted. Its remembered states go to ListContent. The
 * same editTarget and editText also drive the bottom bar: while editTarget holds a SubtaskAction
 * the bar edits that target and saves through applyEdit; otherwise it posts comments. The page
 * menu sets confirmExit, which opens the delete-or-leave dialog.
 */
package app.tasks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TaskItem
import app.model.TaskStore
import app.screens.TaskDetail
import app.screens.TaskExitDialog
import app.screens.currentColors
import app.screens.themeColorFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n2.l_2

/** Completes or reopens the task, then runs [after]. */
fun CoroutineScope.toggleCompleted(taskId: String, after: () -> Unit) {
    // after runs inside the same coroutine, only once toggleTaskCompletion has returned; if the
    // toggle throws, after is skipped.
    launch {
        TaskStore.toggleTaskCompletion(taskId)
        after()
    }
}

/** The title field's frame: a placeholder while the title is empty. */
@Composable
fun TitleDecoration(title: MutableState<String>, inner: @Composable () -> Unit) {
    Box {
        // The placeholder is drawn first and inner on top of it, so it shows only for a truly
        // empty title; a single space hides it.
        if (title.value.isEmpty()) Text("Nome da tarefa", color = currentColors().secondary, fontSize = 21.sp)
        inner()
    }
}

/** The folder chip's menu: Entrada, or one of the folders. */
@Composable
fun ListMenuContent(taskId: String, open: MutableState<Boolean>, task: TaskItem) {
    // Entrada clears projectId to null, which takes the task out of every folder.
    DropdownMenuItem(text = { Text("Entrada") }, onClick = {
        TaskStore.updateTask(taskId) { it.copy(projectId = null) }
        open.value = false
    })
    // Only the current folder gets its theme color; every other entry uses Color.Unspecified, the
    // text's default color.
    for (project in TaskStore.activeProjects()) {
        DropdownMenuItem(
            text = { Text(project.name, color = if (project.id == task.projectId) themeColorFor(project.color) else Color.Unspecified) },
            onClick = { l_2(task, project, {}, open, 3).invoke() }
        )
    }
}

/** The priority chip's menu, P1 to P4. */
@Composable
fun PriorityMenuContent(taskId: String, open: MutableState<Boolean>, task: TaskItem) {
    // The range 1..4 is inclusive. A task whose priority lies outside it shows no entry in bold,
    // and picking an entry writes that priority and closes the menu.
    for (p in 1..4) {
        DropdownMenuItem(
            text = { Text("Prioridade $p", fontWeight = if (p == task.priority) FontWeight.Bold else null) },
            onClick = {
                TaskStore.updateTask(taskId) { it.copy(priority = p) }
                open.value = false
            }
        )
    }
}

/** A one-line field with a send button, under the task page's list. */
@Composable
private fun EditorBar(text: String, placeholder: String, focus: FocusRequester?, onChange: (String) -> Unit, onSave: () -> Unit) {
    val colors = currentColors()
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(18.dp)).background(colors.surface).padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The focus requester is attached only when one is given. The comment bar passes null, so
        // only the in-place editor can be focused from code through editFocus.
        BasicTextField(
            value = text,
            onValueChange = onChange,
            modifier = Modifier.weight(1f).then(if (focus != null) Modifier.focusRequester(focus) else Modifier),
            textStyle = TextStyle(color = colors.text, fontSize = 15.sp),
            cursorBrush = SolidColor(colors.accent),
            decorationBox = { inner ->
                Box {
                    if (text.isEmpty()) Text(placeholder, color = colors.secondary, fontSize = 15.sp)
                    inner()
                }
            }
        )
        // The send button calls onSave with no checks of its own, so trimming and empty-text
        // handling belong to each caller.
        Box(Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onSave), contentAlignment = Alignment.Center) {
            Icon(Icons.AutoMirrored.Filled.Send, "Enviar", tint = colors.accent)
        }
    }
}

/**
 * Writes the in-place editor's text to what it edits: the title, the notes, a new subtask (an empty
 * text adds none) or an existing subtask's title.
 */
fun applyEdit(taskId: String, target: SubtaskAction, text: String) {
    // The two DefaultStateSource targets are matched by identity (===), EditSubtaskAction by type,
    // and any other target falls to else and is added as a new subtask. The title is never set to
    // empty text, but the notes branch has no such check, so saving empty text clears the notes.
    when {
        target === DefaultStateSource.primary -> if (text.isNotEmpty()) TaskStore.rename(taskId, text)
        target === DefaultStateSource.secondary -> TaskStore.updateTask(taskId) { it.copy(notes = text) }
        // Only the subtask whose id matches target.id is retitled. With no match the list is
        // mapped unchanged, yet updateTask still runs.
        target is EditSubtaskAction -> if (text.isNotEmpty()) TaskStore.updateTask(taskId) { t ->
            t.copy(subtasks = t.subtasks.map { if (it.id == target.id) it.copy(title = text) else it })
        }
        else -> if (text.isNotEmpty()) TaskStore.updateTask(taskId, StateUpdater(text, 0))
    }
}

/** Initials of the people a task is shared with, at most three. */
@Composable
fun SharedAvatars(names: List<*>) {
    // The negative spacing makes neighbouring circles overlap by 6 dp.
    Row(horizontalArrangement = Arrangement.spacedBy((-6).dp)) {
        // An empty list draws nothing, and a list shorter than three draws one circle per name.
        for (name in names.take(3)) {
            Box(
                Modifier.size(24.dp).clip(CircleShape).background(currentColors().accent),
                contentAlignment = Alignment.Center
            ) {
                // The first character is uppercased, so "ana" shows A; the "?" that
                // TaskDetailScreen gives unknown people shows as ?, and an empty name leaves the
                // circle blank.
                Text(name.toString().take(1).uppercase(), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * The task page (HomeNavigator's TaskDetail page): the list ListContent builds (the task card, the
 * subtasks, the comments, the task's dates), a field under it (the comment field, or the in-place
 * editor while notes or a subtask are edited), and a menu to delete the task (or, for a task shared
 * with the user, to leave it). The page closes when its task is gone.
 */
@Composable
fun TaskDetailScreen(item: TaskDetail, close: () -> Unit) {
    val version by TaskStore.version.collectAsState()
    // findTask reruns only when version changes, so the same task object is reused between store
    // updates.
    val task = remember(version) { TaskStore.findTask(item.taskId) }
    if (task == null || task.deleted) {
        // close runs from an effect after this composition rather than during it; the return skips
        // the rest of the page meanwhile.
        LaunchedEffect(Unit) { close() }
        return
    }
    val taskId = task.id
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val colors = currentColors()

    val owner = TaskStore.isTaskOwner(task)
    val project = task.projectId?.let { TaskStore.findProject(it) }
    // People ids that findPerson cannot resolve become "?" instead of being dropped, so the count
    // of sharers stays right.
    val sharedWith = ArrayList<Any?>(task.people.map { TaskStore.findPerson(it)?.name ?: "?" })
    // The owner's first name, for "Entrada de …" on a task someone shared.
    val ownerName = task.ownerId?.let { TaskStore.findPerson(it)?.name }

    // The title state is keyed on taskId, so it restarts only when the page shows another task; a
    // store rename of the same task does not overwrite text being typed.
    val title = remember(taskId) { mutableStateOf(task.title) }
    val titleFocused = remember { mutableStateOf(false) }
    val listMenu = remember { mutableStateOf(false) }
    val showDescription = remember { mutableStateOf(false) }
    val priorityMenu = remember { mutableStateOf(false) }
    val pageMenu = remember { mutableStateOf(false) }
    val confirmExit = remember { mutableStateOf(false) }
    val comment = remember { mutableStateOf("") }
    val commentMenu = remember { mutableStateOf<String?>(null) }
    val subtasksCollapsed = remember { mutableStateOf(false) }
    // The in-place editor (TaskUi2.onEditModeChanged): what is edited (a SubtaskAction, null when
    // closed), its text, and its focus.
    val editTarget = remember { mutableStateOf<Any?>(null) }
    // Typed Any? but always read through as String casts, so writing any other type here would
    // throw on the next read.
    val editText = remember { mutableStateOf<Any?>("") }
    val editFocus = remember { FocusRequester() }

    // ListContent is rebuilt on every recomposition with the freshly read task.
    val content = ListContent(
        task, scope, project, sharedWith, owner, taskId, {}, title, titleFocused, ownerName, listMenu,
        showDescription, editTarget, editText, editFocus, priorityMenu, subtasksCollapsed, view, commentMenu
    )

    // imePadding keeps the bottom bar above the soft keyboard.
    Column(Modifier.fillMaxWidth().imePadding()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(44.dp).clip(CircleShape).clickable(onClick = close), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Close, "Fechar", tint = colors.secondary)
            }
            Spacer(Modifier.weight(1f))
            Box {
                Box(
                    Modifier.size(44.dp).clip(CircleShape).clickable(onClick = { pageMenu.value = true }),
                    contentAlignment = Alignment.Center
                ) { Icon(Icons.Filled.MoreVert, "Mais opções", tint = colors.secondary) }
                DropdownMenu(expanded = pageMenu.value, onDismissRequest = { pageMenu.value = false }) {
                    // Duplicar, Copiar texto, Adiar 1 hora, Abrir tela de alarme, then Excluir (or Sair) asks below.
                    TaskMenuContent(taskId, {}, view.context, task, pageMenu, owner, confirmExit).invoke(this)
                }
            }
        }
        // weight(1f, fill = false) lets the list shrink to its content while still leaving room
        // for the bar below it.
        LazyColumn(Modifier.fillMaxWidth().weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            content(this)
        }
        // target is read once per composition, and the onSave below captures that value.
        val target = editTarget.value
        // null, or anything that is not a SubtaskAction, gives the comment bar. Only
        // DefaultStateSource.secondary gets the Descrição placeholder; every other target shows
        // Subtarefa.
        if (target is SubtaskAction) {
            // The editor of the notes, a new subtask or a subtask's title.
            EditorBar(
                text = editText.value as String,
                placeholder = if (target === DefaultStateSource.secondary) "Descrição" else "Subtarefa",
                focus = editFocus,
                onChange = { editText.value = it },
                onSave = {
                    applyEdit(taskId, target, (editText.value as String).trim())
                    editTarget.value = null
                }
            )
        } else {
            // The editor's onSave above always clears editTarget, even when applyEdit ignores
            // empty text, so saving always closes the editor.
            EditorBar(
                text = comment.value,
                placeholder = "Comentar",
                focus = null,
                onChange = { comment.value = it },
                onSave = {
                    val text = comment.value.trim()
                    if (text.isNotEmpty()) {
                        // A whitespace-only comment is dropped and the field keeps its text; a
                        // posted comment clears the field.
                        TaskStore.updateTask(taskId, StateUpdater(text, 1))
                        comment.value = ""
                    }
                }
            )
        }
    }

    if (confirmExit.value) {
        // The owner deletes the task; anyone else removes currentUserId from its people and so
        // leaves it. In both cases the dialog flag is cleared first and the page closes
        // afterwards.
        AlertDialog(
            onDismissRequest = { confirmExit.value = false },
            title = { TaskExitDialog(5, owner).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    confirmExit.value = false
                    if (owner) TaskStore.deleteTask(taskId)
                    else TaskStore.updateTask(taskId) { it.copy(people = it.people - TaskStore.currentUserId) }
                    close()
                }) { TaskExitDialog(3, owner).invoke(currentComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { confirmExit.value = false }) { Text("Cancelar") } }
        )
    }
}
