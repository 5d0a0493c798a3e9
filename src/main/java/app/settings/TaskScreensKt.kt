/*
 * Builds the Compose screens for browsing tasks outside the main list: completed tasks grouped by
 * day, the built-in smart filters and labels, folders with search, archiving and reordering,
 * full-text search, and routine templates with a preview sheet. The data screens first call
 * collectSharedState, which makes them recompose when TaskStore.version or Settings.revision
 * changes, and then read TaskStore directly. Most of them render tasks through TaskList, or
 * through TaskUi.SwipeActions rows. Rows do not keep their own navigation state; they push entries
 * on HomeNavigator (ResetFilter, TemplatePreview, SmartFilterPage). Folder changes are written
 * back as modified copies through TaskStore.addProject, and templates are applied through
 * applyTemplate.
 */
@file:JvmName("TaskScreensKt")

package app.settings

import adapters.Calendars
import app.alarm.ClickDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.AppIcons
import app.icons.EditIcons
import app.icons.MiscIcons
import app.icons.StarIcons
import app.icons.StatusIcons
import app.keys.BoardIcons
import app.icons.ListIcons
import app.model.DateLabels
import app.model.DateUtils
import app.model.ItemComparator
import app.model.Project
import app.model.ReminderParser
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.onboarding.TagListContent
import app.pin.AppHelpers
import app.pin.IconAction
import app.pin.TaskScreens.PageHeader
import app.pin.SearchField
import app.pin.TaskUi2
import app.pin.TaskUi
import app.screens.HomeNavigator
import app.screens.ResetFilter
import app.screens.TemplatePreview
import app.screens.UiComponents
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import app.screens.currentColors
import app.screens.ColorPalette
import app.screens.themeColorFor
import app.screens.resolveAccent

/**
 * Composables for completed tasks, smart filters, labels, folders, search and templates.
 */

// Built-in smart filters.
val filters: List<SmartFilterDef> = listOf(
    SmartFilterDef("p1", "Prioridade 1", AppIcons.flag(), ColorPalette.Red),
    SmartFilterDef("overdue", "Atrasadas", StatusIcons.alert(), ColorPalette.Red),
    SmartFilterDef("week", "Próximos 7 dias", StarIcons.calendar(), ColorPalette.Ocean),
    SmartFilterDef("nodate", "Sem data", AppIcons.noDate(), null),
    SmartFilterDef("recurring", "Recorrentes", ListIcons.repeatIcon(), ColorPalette.Violet),
    SmartFilterDef("alarm", "Com alarme", StarIcons.bell(), ColorPalette.Violet),
    SmartFilterDef("snoozed", "Adiadas", ListIcons.snoozeIcon(), ColorPalette.Ocean)
)

/**
 * The seven routine templates. Each has a name, an emoji, a color key for themeColorFor, a summary
 * and lines of natural-language task text. TemplatesSection, TemplateCard and TemplateDetailSheet
 * address templates only by their position in this list, and TemplatePreview carries that index.
 * Reordering or removing entries therefore changes which template an index opens.
 * TemplateDetailSheet runs each line through ReminderParser.parse to preview it.
 */
val routineTemplates: List<TemplateDef> = listOf(TemplateDef(
    "Rotina matinal",
    "☀️",
    "ambar",
    "Hábitos diários com alarme para começar bem o dia",
    listOf(
        "Beber um copo de água todo dia às 6h30",
        "Oração e leitura todo dia às 6h45",
        "Exercício dias úteis às 7h me lembre 10 min antes",
        "Planejar o dia todo dia às 8h"
    )
), TemplateDef(
    "Finanças do mês",
    "💰",
    "verde",
    "Contas recorrentes que nunca mais atrasam",
    listOf(
        "Pagar aluguel todo dia 5 às 9h me lembre 1 dia antes p1",
        "Pagar internet todo dia 10 às 9h me lembre 1 dia antes",
        "Pagar cartão de crédito todo dia 15 às 9h me lembre 2 dias antes p1",
        "Conferir extrato toda sexta às 18h",
        "Revisar orçamento todo último dia do mês às 20h"
    )
), TemplateDef(
    "Semana produtiva",
    "🎯",
    "azul",
    "Planejamento e revisão semanais",
    listOf(
        "Planejar a semana toda segunda às 8h p2",
        "Revisar metas toda quarta às 17h",
        "Revisão semanal toda sexta às 16h me lembre 30 min antes",
        "Organizar a caixa de e-mails toda terça e quinta às 9h"
    )
), TemplateDef(
    "Casa em dia",
    "🏠",
    "menta",
    "Tarefas domésticas sem esquecer",
    listOf(
        "Lavar roupa todo sábado às 9h",
        "Limpar a geladeira a cada 2 semanas",
        "Trocar roupa de cama toda quinzena",
        "Regar as plantas toda segunda e quinta às 18h",
        "Fazer feira todo sábado às 8h #Casa"
    )
), TemplateDef(
    "Estudos",
    "📚",
    "roxo",
    "Rotina de estudos com revisões espaçadas",
    listOf(
        "Estudar 1 hora dias úteis às 19h",
        "Revisar anotações todo sábado às 10h",
        "Simulado a cada 2 semanas às 9h",
        "Ler 20 páginas todo dia às 21h"
    )
), TemplateDef(
    "Lançamento de projeto",
    "🚀",
    "laranja",
    "Checklist para entregar no prazo",
    listOf(
        "Definir escopo amanhã às 10h p1",
        "Reunião de alinhamento quinta às 14h me lembre 30 min antes",
        "Criar cronograma em 3 dias",
        "Revisão com cliente semana que vem p2",
        "Entregar versão final em 2 semanas p1"
    )
), TemplateDef(
    "Ministério e igreja",
    "⛪️",
    "coral",
    "Cultos, reuniões e escalas",
    listOf(
        "Culto todo domingo às 18h me lembre 1 hora antes",
        "Reunião de liderança todo mês dia 1 às 20h",
        "Ensaio toda quinta às 19h30",
        "Preparar escala do mês todo dia 25 às 20h"
    )
))

/**
 * A pill-shaped tab selector with equal-width segments. It stores no selection: the caller owns
 * the selected index and must update it in onSelect. If selected lies outside 0 until items.size,
 * no segment is highlighted. With two labels and selected = 1, the second segment gets the surface
 * background and the text color, and the first segment keeps the secondary color.
 */
@Composable
fun SegmentedRow(items: @JvmWildcard List<String>, selected: @JvmWildcard Int, onSelect: @JvmWildcard Function1<@ParameterName(name = "index") Int, Unit>) {
    // The clip comes before background so the track is painted inside the circle shape. The
    // padding comes after the background, so the 3dp inset shows track color around the segments.
    Row(modifier = Modifier.fillMaxWidth(1f).clip(CircleShape).background(currentColors().background).padding(3.dp)) {
        items.forEachIndexed { i, label ->
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.weight(1f).height(34.dp).clip(CircleShape).background(if (i == selected) currentColors().surface else Color.Unspecified).clickable(
                    onClick = { onSelect.invoke(i) }
                )
            ) {
                // maxLines = 1 keeps a long label from growing past the fixed 34dp segment height.
                Text(text = label, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, color = if (i == selected) currentColors().text else currentColors().secondary)
            }
        }
    }
}

// Completed tasks grouped by the day they were completed.
@Composable
fun CompletedSection() {
    // Reading the versions here makes this composable run again when either version changes. The
    // plain TaskStore reads below are then redone.
    collectSharedState()
    val tasks: List<TaskItem> = TaskStore.activeTasks()
    // Tasks are sorted before grouping. The LinkedHashMap keeps insertion order, so tasks inside
    // one day keep this ItemComparator(4) order.
    val done: List<TaskItem> = tasks.filter { t -> t.completed }.sortedWith(ItemComparator(4))
    val grouped: MutableMap<Long, MutableList<TaskItem>> = LinkedHashMap()
    for (t in done) {
        // A task without completedAt is grouped by its updatedAt instead. For example, a null
        // completedAt with updatedAt at 10:00 on some day puts the task under that day.
        val stamp: Long = t.completedAt ?: t.updatedAt
        val day: Calendar = Calendars.forLocale(stamp, "pt", "BR")
        day.setFirstDayOfWeek(DateUtils.firstDayOfWeek)
        // Zeroing the time of day moves the stamp to local midnight, so every task completed on the
        // same calendar day gets the same key. For example, 14:32 and 09:05 on one day both map to
        // 00:00:00.000 of that day.
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        // The key is local midnight in milliseconds, so the grouping follows the device's time
        // zone. A task completed at 23:50 falls on a different day than one completed at 00:10.
        val key: Long = day.getTimeInMillis()
        // getOrPut creates the list the first time a day appears. Later tasks of the same day are
        // appended to that list.
        grouped.getOrPut(key) { ArrayList() }.add(t)
    }
    // Day sections are reordered by TimestampComparator, so the order of days does not depend on
    // the order in which tasks arrived from the sort.
    val sections: List<Pair<Long, List<TaskItem>>> = grouped.toList().sortedWith(TimestampComparator())
    Column(modifier = Modifier.fillMaxSize().background(currentColors().background)) {
        PageHeader("Concluídas", null, null)
        // done and sections are empty together, because every completed task lands in exactly one
        // section.
        if (done.isEmpty()) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // The verticalScroll wrapper lets the empty state scroll when it is taller than
                // the screen.
                UiComponents.emptyState(
                    ListIcons.checkIcon(),
                    "Nada concluído ainda",
                    "As tarefas concluídas aparecem aqui para você relembrar suas conquistas."
                )
            }
        }
        else {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding) {
                // Each Pair is destructured into the midnight key and that day's tasks. No item
                // key is given, so items are keyed by their position in the list.
                items(sections) { (day, dayTasks) -> CompletedDay(day, dayTasks) }
            }
        }
    }
}

// Tasks matching one of the built-in smart filters.
@Composable
fun SmartFilterScreen(key: @JvmWildcard String, title: @JvmWildcard String) {
    // key is a SmartFilterDef.id such as "overdue", and title is shown in the header;
    // SmartFilterRow passes both. This page uses the same tasksForFilter call as the row's count,
    // so the badge and the page come from the same source.
    collectSharedState()
    val matches: List<TaskItem> = TaskStore.tasksForFilter(key)
    Column(modifier = Modifier.fillMaxSize().background(currentColors().background)) {
        PageHeader(title, null, null)
        if (matches.isEmpty()) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                UiComponents.emptyState(BoardIcons.noTasks(), "Nenhuma tarefa aqui", "Quando houver tarefas que combinam com este filtro, elas aparecem aqui.", true)
            }
        }
        else {
            TaskList(matches)
        }
    }
}

/**
 * Lists every entry of filters as a row, followed by one section with the labels. Each
 * SmartFilterRow computes its own count, so every filter is evaluated once for each row
 * composition.
 */
@Composable
fun FiltersSection() {
    collectSharedState()
    Column(modifier = Modifier.fillMaxSize().background(currentColors().background)) {
        PageHeader("Filtros e etiquetas", null, null)
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(filters) { filter -> SmartFilterRow(filter) }
            // The labels of the open tasks with their counts (TagListContent kind 1); a tap opens the label's page.
            item { UiComponents.section("Etiquetas") { TagListContent(1, TaskStore.tagStats())(currentComposer, 0) } }
        }
    }
}

@Composable
fun LabelTasksScreen(label: @JvmWildcard String) {
    collectSharedState()
    // Only open tasks are searched, and a task matches only when its labels contain exactly this
    // string. A label that differs only in case does not match.
    val matches: List<TaskItem> = TaskStore.openTasks().filter { t -> t.labels.contains(label) }
    // The matches go through the same applyFilters("smart", ...) step as SearchScreen results
    // before they are shown.
    val ordered: List<TaskItem> = TaskStore.applyFilters("smart", matches)
    Column(modifier = Modifier.fillMaxSize().background(currentColors().background)) {
        // The header shows the label with a leading slash, the same form the search hint uses for
        // labels.
        PageHeader("/" + label, null, null)
        if (ordered.isEmpty()) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                UiComponents.emptyState(BoardIcons.noTasks(), "Nenhuma tarefa aqui", "Quando houver tarefas que combinam com este filtro, elas aparecem aqui.", true)
            }
        }
        else {
            TaskList(ordered)
        }
    }
}

@Composable
fun FoldersScreen() {
    collectSharedState()
    // Both values are remembered only while this screen stays in composition. Leaving the screen
    // resets it to the active tab and an empty query.
    var showArchived  = remember { mutableStateOf(false) }
    var query  = remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize().background(currentColors().background)) {
        PageHeader("Minhas pastas", null) { NewFolderButton() }
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
            SearchField(query.value, { v -> query.value = v }, "Buscar em pastas", imeAction = ImeAction.Search)
            Spacer(modifier = Modifier.height(10.dp))
            val tabs: List<String> = listOf("Pastas ativas", "Arquivados")
            // Maps the boolean to tab index 0 or 1 for SegmentedRow and back: tapping index 1
            // shows archived folders, and any other index shows active ones.
            SegmentedRow(tabs, if (showArchived.value) 1 else 0, { idx -> showArchived.value = idx == 1 })
        }
        // The query and each folder name are both passed through AppHelpers.normalize, so they are
        // compared in the same form. An empty needle keeps every folder.
        val needle: String = AppHelpers.normalize(query.value.trim())
        // The archived tab takes every project that is archived and not deleted. The active tab
        // takes TaskStore.activeProjects() instead.
        val source: List<Project> = if (showArchived.value) TaskStore.projects.filter { p -> !p.deleted && p.archived } else TaskStore.activeProjects()
        val filtered: ArrayList<Project> = ArrayList()
        for (p in source) {
            if (needle.isEmpty() || AppHelpers.normalize(p.name).contains(needle)) {
                filtered.add(p)
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding) {
            // Each row receives the filtered list and its own index, so its arrows swap it with
            // its neighbour in the visible list. While a search is active, "Subir" swaps a folder
            // with the previous match, which may not be the folder directly above it overall.
            itemsIndexed(filtered) { index, project -> FolderItemRow(project, filtered, index, showArchived.value) }
        }
    }
}

// The "Nova pasta" action of the folders page header: opens the folder editor for a new folder.
@Composable
fun NewFolderButton() {
    // ResetFilter(null) asks for an empty editor; openFolderEditor passes the folder instead.
    IconAction(ListIcons.newFolderIcon(), "Nova pasta", currentColors().accent) { HomeNavigator.addItem(ResetFilter(null)) }
}

// Opens the folder editor sheet for an existing folder.
fun openFolderEditor(project: @JvmWildcard Project) {
    HomeNavigator.addItem(ResetFilter(project))
}

/**
 * One folder row: icon, name, favorite star, open-task count, reorder arrows, an edit action and
 * an archive toggle. siblings and index must refer to the same list, because the arrows read
 * siblings at index, index - 1 and index + 1.
 */
@Composable
fun FolderItemRow(project: @JvmWildcard Project, siblings: @JvmWildcard ArrayList<Project>, index: @JvmWildcard Int, archived: @JvmWildcard Boolean) {
    // Only the folder's owner may edit it (as in the folder's own menu).
    val assignedToMe: Boolean = TaskStore.isOwner(project)
    // Tapping opens the folder only on the active tab. On the archived tab a row responds only to
    // its restore action.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = { if (!archived) HomeNavigator.openFolder(project.id) }).padding(start = 16.dp, top = 8.dp, end = 6.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Shared folders get the people icon. The tint comes from the folder's color key through
        // themeColorFor.
        Icon(imageVector = if (project.shared) MiscIcons.people() else StarIcons.folder(), contentDescription = null, modifier = Modifier.size(22.dp), tint = themeColorFor(project.color))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = project.displayName, modifier = Modifier.weight(1f), color = currentColors().text, fontSize = 16.sp, maxLines = 1)
        if (project.favorite) {
            Icon(imageVector = StarIcons.star(), contentDescription = null, modifier = Modifier.size(16.dp), tint = ColorPalette.Yellow)
        }
        val openTasks: Int = TaskStore.countTasksInProject(project.id)
        // A count of zero shows no number at all.
        if (openTasks > 0) {
            Text(text = openTasks.toString(), modifier = Modifier.padding(horizontal = 6.dp), color = currentColors().secondary, fontSize = 14.sp)
        }
        // Archived rows get no arrows, so folders are reordered only on the active tab.
        if (!archived) {
            // The first row has no "Subir" and the last has no "Descer", so every get call stays
            // inside siblings. For three folders, index 0 shows only Descer, index 1 shows both
            // and index 2 shows only Subir.
            if (index > 0) {
                IconAction(ListIcons.up(), "Subir", currentColors().secondary) { swapPositions(siblings.get(index), siblings.get(index - 1)) }
            }
            if (index < siblings.size - 1) {
                IconAction(StatusIcons.down(), "Descer", currentColors().secondary) { swapPositions(siblings.get(index), siblings.get(index + 1)) }
            }
        }
        if (assignedToMe) {
            IconAction(EditIcons.edit(), "Editar", ColorPalette.Blue) { openFolderEditor(project) }
        }
        // Both archiving and restoring write a copy with the archived flag flipped. After the
        // store changes, the folder belongs to the other tab's source list.
        IconAction(if (archived) Icons.Filled.Unarchive else Icons.Filled.Archive, if (archived) "Restaurar" else "Arquivar", ColorPalette.Violet) { TaskStore.addProject(project.copy(archived = !archived)) }
    }
}

@Composable
fun SearchScreen() {
    collectSharedState()
    // The query is the navigator's, so the search entry (HomeNavigator.search / setSearchQuery)
    // and this field edit one text.
    val query = HomeNavigator.searchQuery.collectAsState()
    // A null query in the navigator is treated as empty text.
    val text: String = query.value ?: ""
    Column(modifier = Modifier.fillMaxSize().background(currentColors().background)) {
        PageHeader("Buscar", null, null)
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            SearchField(text, { v -> HomeNavigator.setSearchQuery(v) }, "Buscar tarefas, pastas, etiquetas", imeAction = ImeAction.Search)
        }
        // The trimmed query is normalized the same way as the fields it is compared with. An empty
        // needle skips the search and leaves found empty.
        val needle: String = AppHelpers.normalize(text.trim())
        val found: List<TaskItem> = if (needle.isEmpty()) {
            emptyList()
        }
        else {
            // A task matches on its title, description, labels, folder name, subtasks or comments.
            TaskStore.applyFilters("smart", TaskStore.activeTasks().filter { t ->
                AppHelpers.normalize(t.title).contains(needle) ||
                    AppHelpers.normalize(t.notes).contains(needle) ||
                    t.labels.any { l -> AppHelpers.normalize(l).contains(needle) } ||
                    TaskStore.findProject(t.projectId)?.let { p -> AppHelpers.normalize(p.name).contains(needle) } == true ||
                    t.subtasks.any { s -> AppHelpers.normalize(s.title).contains(needle) } ||
                    t.comments.any { c -> AppHelpers.normalize(c.text).contains(needle) }
            })
        }
        // The prompt is chosen by the raw text rather than by found, so a non-blank query with no
        // matches reaches the "Nada encontrado" message instead.
        if (text.isBlank()) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                UiComponents.emptyState(MiscIcons.search(), "Encontre qualquer coisa", "Busque por título, descrição, subtarefa, /etiqueta ou pasta.", true)
            }
        }
        else {
            if (found.isEmpty()) {
                // The message quotes the trimmed query. A search for "  leite " shows “leite”.
                Text(text = "Nada encontrado para “" + text.trim() + "”.", modifier = Modifier.fillMaxWidth().padding(30.dp), color = currentColors().secondary, fontSize = 15.sp, textAlign = TextAlign.Center)
            }
            else {
                TaskList(found)
            }
        }
    }
}

/**
 * Draws every task as a TaskUi.SwipeActions row in a full-size lazy list. Callers pass a list that
 * is already filtered and ordered.
 */
@Composable
fun TaskList(tasks: @JvmWildcard List<TaskItem>, completed: @JvmWildcard Boolean = true, showRank: @JvmWildcard Boolean = true) {
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding) {
        items(tasks) { task -> TaskUi.SwipeActions(task) }
    }
}

/**
 * Preview of one routine template with its parsed lines and a button that applies it. An index
 * outside routineTemplates calls close during composition and renders nothing.
 */
@Composable
fun TemplateDetailSheet(index: @JvmWildcard Int, close: @JvmWildcard Function0<Unit>) {
    val template: TemplateDef? = routineTemplates.getOrNull(index)
    if (template == null) {
        close.invoke()
        return
    }
    // Built once for this sheet instance. The parser context's project list gains the template's
    // name before any line is parsed.
    val settings = remember {
        val base = TaskStore.parserContext(emptySet())
        base.copy(projects = base.projects + template.name)
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        UiComponents.titleBar(template.name, onClose = close)
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = template.emoji, fontSize = 54.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = template.summary, fontSize = 15.sp, color = currentColors().secondary, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(16.dp))
            Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(22.dp)).background(currentColors().surface).padding(vertical = 6.dp)) {
                // A divider goes between lines and never above the first one.
                template.lines.forEachIndexed { i, line ->
                    if (i > 0) {
                        UiComponents.divider(44f)
                    }
                    // Each line is parsed again on every composition of the sheet. The same
                    // settings are used for every line.
                    val item = ReminderParser.parse(line, settings)
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.Top) {
                        // Priority dot, falling back to priority 4.
                        Box(modifier = Modifier.padding(top = 3.dp).size(16.dp).clip(CircleShape).background(resolveAccent(item.priority ?: 4, currentColors().secondary).copy(alpha = 0.25f)))
                        Spacer(modifier = Modifier.width(12.dp))
                        Column {
                            Text(text = item.title, color = currentColors().text, fontSize = 16.sp)
                            // The due stamp is formatted with its time only when the parsed item
                            // has one.
                            val due: String? = item.due?.let { ts -> DateLabels.formatDateWithTime(ts.toLong(), item.hasTime) }
                            val repeat: String? = item.recurrence?.let { r -> TaskUi2.describeRecurrence(r) }
                            // Only the first reminder is shown, even when a line sets several.
                            val remind: String? = item.reminders.firstOrNull()?.getLabel()
                            // Missing parts are dropped before joining. With a due date and a
                            // recurrence but no reminder, the line reads "due · repeat" with no
                            // empty slot.
                            val info: List<String> = listOfNotNull(due, repeat, remind)
                            if (info.isNotEmpty()) {
                                Text(text = info.joinToString(" · "), color = currentColors().secondary, fontSize = 13.sp)
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(18.dp))
            // The template is applied first and the sheet is closed after.
            UiComponents.textButton("Usar este modelo", onClick = {
                applyTemplate(template)
                close.invoke()
            })
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun TemplatesSection() {
    Column(modifier = Modifier.fillMaxSize().background(currentColors().background)) {
        PageHeader("Modelos", null, null)
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = UiComponents.listPadding, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Items are created by count and handed their index, so each card and the preview it
            // opens read the same entry of routineTemplates.
            items(routineTemplates.size) { index -> TemplateCard(index) }
        }
    }
}

// One routine template in the list: emoji, name, summary and the number of tasks; a tap opens its
// preview sheet (TemplateDetailSheet) at the same index.
@Composable
fun TemplateCard(index: @JvmWildcard Int) {
    // Indexing throws for an out-of-range index, unlike the getOrNull in TemplateDetailSheet. The
    // list above only passes indices from 0 until routineTemplates.size.
    val template: TemplateDef = routineTemplates[index]
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(18.dp)).background(currentColors().surface).clickable(
            onClick = { HomeNavigator.addItem(TemplatePreview(index)) }
        ).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = template.emoji, fontSize = 30.sp)
        Spacer(modifier = Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = template.name, color = currentColors().text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(text = template.summary, color = currentColors().secondary, fontSize = 13.sp)
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The count is the number of raw template lines, shown in the template's own theme color.
        Text(text = "${template.lines.size} tarefas", color = themeColorFor(template.color), fontSize = 13.sp)
    }
}

// Swaps the ordering values of two projects; equal values are nudged apart.
fun swapPositions(first: @JvmWildcard Project, second: @JvmWildcard Project) {
    // The first project takes the second's order and the second takes the first's. For orders 2.0
    // and 5.0, first becomes 5.0 and second becomes 2.0. For equal orders 3.0 and 3.0, first
    // becomes 3.001 and second stays at 3.0, which gives the pair a distinct order.
    val ao: Double = first.order
    val bo: Double = second.order
    val left: Double = ao
    val right: Double = if (bo == ao) 0.001 + left else bo
    // The two projects are written with two separate addProject calls, one per project.
    TaskStore.addProject(first.copy(order = right))
    TaskStore.addProject(second.copy(order = left))
}

// Reads the store and settings versions so callers recompose when either changes.
@Composable
@NonRestartableComposable
fun collectSharedState() {
    // Reading .value is what subscribes to the state. Because the function is
    // NonRestartableComposable it has no restart scope of its own, so a change invalidates the
    // caller that invoked it.
    val dataVersion = TaskStore.version.collectAsState()
    val revision = Settings.revision.collectAsState()
    dataVersion.value
    revision.value
}

// One day of the completed list: the day's title, then the tasks completed on it.
@Composable
fun CompletedDay(day: @JvmWildcard Long, tasks: @JvmWildcard List<TaskItem>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // day is the local-midnight key from CompletedSection, rendered as a relative day title.
        Text(
            text = DateLabels.formatRelativeDay(day),
            modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 4.dp),
            color = currentColors().secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        tasks.forEach { task ->
            TaskUi.SwipeActions(task)
            TaskUi.EmptyState()
        }
    }
}

// A smart filter of the "Filtros e etiquetas" list: icon, name and its open-task count; a tap
// opens the filter's page on the browse path.
@Composable
fun SmartFilterRow(filter: @JvmWildcard SmartFilterDef) {
    // The count is recomputed each time this row composes. The page opened by the tap shows the
    // same list.
    val count: Int = TaskStore.tasksForFilter(filter.id).size
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(16.dp)).background(currentColors().surface).clickable(
            onClick = { HomeNavigator.addToList(SmartFilterPage(filter.id, filter.name)) }
        ).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A filter with no color, such as "nodate", is tinted with the secondary theme color.
        Icon(imageVector = filter.icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = filter.color ?: currentColors().secondary)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the name the remaining width, so the count stays at the row's end.
        Text(text = filter.name, modifier = Modifier.weight(1f), color = currentColors().text, fontSize = 16.sp)
        if (count > 0) {
            Text(text = count.toString(), color = currentColors().secondary, fontSize = 14.sp)
        }
    }
}

// Creates a folder named after the template with its lines, parsed, as tasks, announces it and
// opens it: ClickDispatcher kind 7 (the sheet closes itself after).
fun applyTemplate(template: @JvmWildcard TemplateDef) = ClickDispatcher(7, template, {}).invoke()
