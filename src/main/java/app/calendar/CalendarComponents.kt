/*
 * Builds the calendar and task-list controls of the agenda screens in Compose: a month calendar
 * with a header and a swipeable grid, a paged week strip, tab chips with counters, day headers and
 * day lists, event rows, and the filter, sort and "more options" menus. Many components read
 * app-wide state from Settings, TaskStore and SyncManager. They collect the stores' version flows
 * so that remember blocks, or plain reads, run again when preferences or tasks change. Choices are
 * written back through Settings.put* rather than kept in local state. CalendarView holds the
 * displayed month and hands it to MonthGrid, which reports taps and horizontal swipes back.
 * WeekStrip maps the selected day to a pager page. The functions at the end take an explicit
 * Composer and forward to the composables, resolving defaults from a bit mask.
 */
@file:JvmName("CalendarComponents")

package app.calendar

import android.view.HapticFeedbackConstants
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.pointerInput
import androidx.core.content.ContextCompat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import app.model.Settings
import app.model.SyncManager
import app.model.TaskItem
import app.model.TaskStore
import app.model.DateLabels
import app.model.DateUtils
import app.pin.TaskUi
import app.screens.DateRange
import app.screens.HomeNavigator
import app.screens.UiComponents
import app.screens.currentColors
import app.screens.ColorPalette
import app.screens.pressClickable

/** Opções de classificação (chave → rótulo). */
@JvmField
val sortOptions: List<Pair<String, String>> = listOf(
    "smart" to "Inteligente",
    "date" to "Data",
    "priority" to "Prioridade",
    "name" to "Nome",
    "created" to "Data de criação",
)

/**
 * Shared icon for the label filter row in FilterOptions; the priority row uses
 * Icons.Filled.FilterList directly, so both rows show the same icon.
 */
private val filterListIcon = Icons.Filled.FilterList

/**
 * Shows a month calendar whose displayed month is local state, kept apart from the selected day.
 * The arrows, swipes and the "Hoje" button move the month without selecting anything; only a tap
 * in MonthGrid calls onSelect. The displayed month is always stored as the first day of that
 * month.
 */
@Composable
fun CalendarView(
    /** Dia atualmente selecionado (ou null). */
    value: Long?,
    /** Chamado ao tocar num dia. */
    onSelect: (Long) -> Unit,
    /** Chamado ao tocar em "Hoje". */
    onToday: () -> Unit,
    /** Indica se o dia mostra o ponto de tarefas. */
    dots: (Long) -> Boolean,
) {
    // Read on each recomposition. It picks the starting month when value is null, gives the target
    // month for "Hoje" and feeds the current-month test.
    val now = System.currentTimeMillis()
    // remember has no key, so the month the user browsed to survives recompositions; changes to
    // value are applied by the LaunchedEffect below instead.
    val month = remember { mutableLongStateOf(DateUtils.firstDayOfMonth(value ?: now)) }
    // Whenever the selected day changes, the grid jumps back to that day's month so the selection
    // is visible; a null value leaves the browsed month as it is.
    LaunchedEffect(value) {
        if (value != null) month.longValue = DateUtils.firstDayOfMonth(value)
    }
    val view = LocalView.current
    // Compares year and month, so the same month in a different year doesn't count as the current
    // month.
    val isCurrentMonth = DateUtils.getYear(month.longValue) == DateUtils.getYear(now) && DateUtils.getMonth(month.longValue) == DateUtils.getMonth(now)
    // A null selection counts as today, so with nothing selected the Hoje button shows only when
    // the user browses away from the current month.
    val todaySelected = value == null || DateUtils.isSameDay(value, System.currentTimeMillis())
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(currentColors().surface)
            .border(0.5.dp, currentColors().separator.copy(alpha = 0.6f), RoundedCornerShape(24.dp))
            .padding(horizontal = 10.dp, vertical = 12.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Title formatted by DateLabels.formatMonthDay from the first day of the browsed
            // month.
            Text(
                DateLabels.formatMonthDay(month.longValue),
                Modifier.weight(1f),
                color = currentColors().text,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // Hoje appears if either the browsed month or the selection is away from today. For
            // example, browsing next month with today still selected shows it.
            if (!isCurrentMonth || !todaySelected) {
                Text(
                    "Hoje",
                    Modifier
                        .clip(CircleShape)
                        .background(currentColors().accent.copy(alpha = 0.14f))
                        .clickable {
                            // The month is reset here and not left to the LaunchedEffect. If the
                            // selection is already today, value doesn't change and the effect
                            // would not run again.
                            month.longValue = DateUtils.firstDayOfMonth(now)
                            onToday()
                        }
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    color = currentColors().accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.width(4.dp))
            }
            // Each arrow gives a tick haptic and moves the browsed month by one step through
            // DateUtils.addMonthsKeepingDay.
            SmallIconButton(Icons.Filled.KeyboardArrowUp, "Mês anterior", onClick = {
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                month.longValue = DateUtils.addMonthsKeepingDay(-1, month.longValue)
            })
            SmallIconButton(Icons.Filled.KeyboardArrowDown, "Próximo mês", onClick = {
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                month.longValue = DateUtils.addMonthsKeepingDay(1, month.longValue)
            })
        }
        // Taps go to onSelect with a haptic tick. Swipe deltas (+1 or -1) move the browsed month
        // the same way the arrows do.
        MonthGrid(
            month.longValue,
            value,
            { day ->
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                onSelect(day)
            },
            dots,
            { delta ->
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                month.longValue = DateUtils.addMonthsKeepingDay(delta, month.longValue)
            },
        )
    }
}


/**
 * Toggles the stored calendarExpanded preference. Collecting Settings.changes makes any preference
 * write recompose this button, and the remember keyed on that version reads
 * Settings.calendarExpanded again only then. The click reads Settings directly, so it always flips
 * the stored value rather than the remembered copy.
 */
@Composable
fun CalendarExpandButton() {
    val prefsVersion by Settings.changes.collectAsState()
    val expanded = remember(prefsVersion) { Settings.calendarExpanded }
    SmallIconButton(
        if (expanded) Icons.Filled.CalendarMonth else Icons.Outlined.CalendarMonth,
        if (expanded) "Recolher calendário" else "Expandir calendário",
        tint = if (expanded) currentColors().accent else currentColors().text,
        onClick = { Settings.putBoolean("calendarExpanded", !Settings.calendarExpanded) },
    )
}

/** Cabeçalho da seção "tarefas neste dia". */
@Composable
fun DayTasksHeader(day: Long, count: Int, onAdd: () -> Unit, onClear: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(currentColors().accent.copy(alpha = 0.1f))
            .padding(start = 14.dp, top = 8.dp, end = 6.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.DateRange, null, Modifier.size(18.dp), tint = currentColors().accent)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(DateLabels.formatFullDate(day), color = currentColors().text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            // Picks singular or plural: 0 gives the empty message, 1 gives "1 tarefa" and 3 gives
            // "3 tarefas".
            Text(
                if (count == 0) "Nenhuma tarefa neste dia" else "$count " + (if (count == 1) "tarefa" else "tarefas"),
                color = currentColors().secondary,
                fontSize = 13.sp,
            )
        }
        SmallIconButton(Icons.Filled.Add, "Nova tarefa neste dia", tint = currentColors().accent, onClick = { onAdd() })
        // The close icon only calls onClear; what "show all" means is left to the caller.
        SmallIconButton(Icons.Filled.Close, "Mostrar tudo", tint = currentColors().secondary, onClick = { onClear() })
    }
}

/** Abas da Agenda: Hoje | Em breve (com contador no Hoje). */
@Composable
fun TaskTabs(selected: DateRange) {
    val view = LocalView.current
    val version by TaskStore.version.collectAsState()
    // Badge count = overdue tasks + today's tasks that are not completed, recomputed only when
    // TaskStore.version changes. now is taken inside the remember block, so the day counted is the
    // one current at the last store change.
    val todayCount = remember(version) {
        val now = System.currentTimeMillis()
        TaskStore.overdue().size + TaskStore.tasksForDay(12, now, false).count { !it.completed }
    }
    Row(
        Modifier
            .clip(CircleShape)
            .background(currentColors().surface2)
            .padding(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tabs only write HomeNavigator.todayFilter; which tab looks selected comes back in
        // through the selected parameter.
        TabChip("Hoje", Icons.Filled.Today, selected == DateRange.TODAY, todayCount, onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            HomeNavigator.todayFilter.value = DateRange.TODAY
        })
        // Em breve passes a count of 0, so TabChip draws no badge for it.
        TabChip("Em breve", Icons.Filled.CalendarMonth, selected == DateRange.UPCOMING, 0, onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            HomeNavigator.todayFilter.value = DateRange.UPCOMING
        })
    }
}

/** Conteúdo "Tarefas neste dia" (vazio ou lista de tarefas). */
@Composable
fun DayTaskList(day: Long, close: () -> Unit) {
    val version by TaskStore.version.collectAsState()
    // Keyed on both the day and the store version, so the list reloads when either one changes.
    val tasks = remember(day, version) { TaskStore.tasksForDay(12, day, true) }
    // The height is kept between 240 and 720 dp, which leaves room for the empty message and makes
    // longer lists scroll inside the LazyColumn.
    Column(
        Modifier
            .fillMaxWidth()
            .heightIn(240.dp, 720.dp)
    ) {
        UiComponents.titleBar(DateLabels.formatFullDate(day), onClose = close)
        if (tasks.isEmpty()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(40.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("Nenhuma tarefa neste dia.", color = currentColors().secondary, fontSize = 15.sp)
            }
        } else {
            LazyColumn(Modifier.fillMaxWidth(), contentPadding = PaddingValues(30.dp)) {
                // Each task row is drawn by TaskUi.SwipeActions.
                items(tasks) { TaskUi.SwipeActions(it) }
            }
        }
    }
}

/** Linha de evento do calendário: barra colorida, título, horário. */
@Composable
fun EventRow(e: DeviceEvent) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Narrow vertical bar in the event's own color, built from e.color.
        Box(
            Modifier
                .width(4.dp)
                .height(34.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color(e.color))
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(e.title, color = currentColors().text, fontSize = 16.sp, maxLines = 1)
            // All-day events show "Dia inteiro" instead of a start–end time range.
            Text(
                if (e.allDay) "Dia inteiro" else DateLabels.formatTime(e.start) + " – " + DateLabels.formatTime(e.end),
                color = currentColors().secondary,
                fontSize = 13.sp,
            )
        }
        Icon(Icons.Filled.Event, null, Modifier.size(18.dp), tint = currentColors().secondary)
    }
}

/** Cartão de opção de layout (ícone + rótulo). */
@Composable
fun RowScope.ViewOptionItem(text: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    // weight(1f) splits the row evenly between the option cards. The selected card gets an accent
    // border, an accent icon and a filled label pill with white text.
    Column(
        Modifier
            .weight(1f)
            .height(96.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(currentColors().surface)
            .border(2.dp, if (selected) currentColors().accent else currentColors().separator, RoundedCornerShape(18.dp))
            .pressClickable(onClick = { onClick() })
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, null, Modifier.size(30.dp), tint = if (selected) currentColors().accent else currentColors().secondary)
        Text(
            text,
            Modifier
                .clip(CircleShape)
                .background(if (selected) currentColors().accent else Color.Transparent)
                .padding(horizontal = 10.dp, vertical = 3.dp),
            color = if (selected) Color.White else currentColors().secondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** Ações da barra superior: calendário, opções de visualização e "Mais opções". */
@Composable
fun ViewOptions(
    showLayout: Boolean = false,
    showCalendarToggle: Boolean = true,
    showAll: Boolean = true,
    extra: List<Pair<String, () -> Unit>> = emptyList(),
) {
    // The calendar toggle is on by default and can be hidden by callers that have no calendar.
    if (showCalendarToggle) {
        CalendarExpandButton()
    }
    // Pushes app.screens.ViewOptions onto HomeNavigator and passes showLayout on. The qualified
    // name selects the screens class and not this function of the same name.
    SmallIconButton(Icons.Filled.Tune, "Opções de visualização", onClick = { HomeNavigator.addItem(app.screens.ViewOptions(showLayout)) })
    MoreOptionsMenu(extra, showAll)
}

/** Linha de configuração que abre um menu dropdown com opções. */
@Composable
fun LabeledField(icon: ImageVector, label: String, value: String, options: ArrayList<Pair<String, () -> Unit>>) {
    // Each field keeps its own open state, so opening one field's menu doesn't open another's.
    val expanded = remember { mutableStateOf(false) }
    Box {
        UiComponents.listItem(icon = icon, title = label, value = value, action = { expanded.value = true })
        // Picking an option first closes the menu, then runs that option's action.
        DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
            options.forEach { (text, action) ->
                DropdownMenuItem(text = { Text(text) }, onClick = {
                    expanded.value = false
                    action()
                })
            }
        }
    }
}

/** Botão "Mais opções" que abre um menu dropdown. */
@Composable
fun MoreOptionsMenu(extra: List<Pair<String, () -> Unit>>, showAll: Boolean) {
    // page chooses which set of items MoreOptionsContent shows, "main" or "sort". It is held here
    // so it survives recompositions while the menu stays open.
    val expanded = remember { mutableStateOf(false) }
    val page = remember { mutableStateOf("main") }
    // Collected here and passed down so the menu items recompose on any preference change.
    val prefsVersion = Settings.changes.collectAsState()
    Box {
        // Opening always starts on the main page, so a menu that was closed while showing the sort
        // list reopens at the top level.
        SmallIconButton(Icons.Filled.MoreVert, "Mais opções", onClick = {
            page.value = "main"
            expanded.value = true
        })
        DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
            MoreOptionsContent(extra, showAll, page, expanded, prefsVersion)
        }
    }
}

/** Define o valor de um estado booleano. */
fun updateState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Cabeçalho "Atrasadas" com seta opcional + ação "Reagendar". */
@Composable
fun OverdueActions(expanded: Boolean? = null, onToggle: (() -> Unit)? = null, overdue: ArrayList<TaskItem>) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 14.dp, end = 10.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arrow shows only when both expanded and onToggle are given. With only onToggle, the
        // title can still be tapped but no arrow is drawn.
        if (expanded != null && onToggle != null) {
            Icon(
                if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                null,
                Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .clickable { onToggle() },
                tint = currentColors().secondary,
            )
            Spacer(Modifier.width(6.dp))
        }
        Text(
            "Atrasadas",
            Modifier
                .weight(1f)
                .then(if (onToggle != null) Modifier.clickable { onToggle() } else Modifier),
            color = ColorPalette.Red,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Reagendar passes the caller's overdue list to TaskStore.rescheduleToToday; the list is
        // not read again from the store here.
        Text(
            "Reagendar",
            Modifier
                .clip(CircleShape)
                .clickable { TaskStore.rescheduleToToday(overdue) }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = currentColors().accent,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** Conteúdo com "puxar para atualizar" que dispara a sincronização. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshableContent(modifier: Modifier, content: @Composable () -> Unit) {
    val syncing by SyncManager.syncing.collectAsState()
    val scope = rememberCoroutineScope()
    // Marks a pull started from this box. The indicator shows only while such a pull is pending
    // and SyncManager reports syncing, so a sync started elsewhere doesn't show the spinner.
    val refreshing = remember { mutableStateOf(false) }
    PullToRefreshBox(
        isRefreshing = refreshing.value && syncing,
        onRefresh = {
            refreshing.value = true
            scope.launch {
                SyncManager.sync()
                refreshing.value = false
            }
        },
        modifier = modifier,
    ) {
        content()
    }
}

/** Aba em forma de pílula (ícone + título + contador opcional). */
@Composable
fun TabChip(title: String, icon: ImageVector, selected: Boolean, count: Int, onClick: () -> Unit) {
    // The background animates between surface and transparent when the selection changes. The
    // shadow is applied before clip so that it is drawn outside the pill.
    val background by animateColorAsState(if (selected) currentColors().surface else Color.Transparent)
    Row(
        Modifier
            .height(32.dp)
            .then(
                if (selected) Modifier.shadow(3.dp, CircleShape, ambientColor = Color.Black.copy(alpha = 0.15f))
                else Modifier
            )
            .clip(CircleShape)
            .background(background)
            .clickable { onClick() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(15.dp), tint = if (selected) currentColors().accent else currentColors().secondary)
        Spacer(Modifier.width(5.dp))
        Text(
            title,
            color = if (selected) currentColors().text else currentColors().secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The badge appears only for positive counts.
        if (count > 0) {
            Spacer(Modifier.width(5.dp))
            CountBadge(count, currentColors().accent)
        }
    }
}

/**
 * Bottom-sheet "Mostrar": layout (Agenda/Calendário, opcional), classificação,
 * filtro e "Limpar filtros" quando há filtro ativo.
 */
@Composable
fun FilterSheet(showLayout: Boolean, close: () -> Unit) {
    val prefsVersion = Settings.changes.collectAsState()
    val storeVersion = TaskStore.version.collectAsState()
    val context = LocalContext.current
    // Stores the grant result as the preference, so a denial turns showCalendarEvents back off
    // after the toggle switched it on.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        Settings.putBoolean("showCalendarEvents", granted)
    }
    // Labels are read again only when the task store version changes.
    val labels = remember(storeVersion.value) { TaskStore.labels() }
    // Leitura para recompor quando as preferências mudam.
    prefsVersion.value
    // The sheet scrolls vertically and is capped at 760 dp high.
    Column(
        Modifier
            .fillMaxWidth()
            .heightIn(max = 760.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 24.dp)
    ) {
        UiComponents.sheetHeader("Mostrar", onClose = close, onSave = close)
        // The layout picker appears only when the caller asks for it. Both cards read
        // upcomingCalendarLayout (false, the default, means Agenda), so exactly one card is
        // selected.
        if (showLayout) {
            Text(
                "Layout",
                Modifier.padding(start = 20.dp, top = 8.dp, bottom = 8.dp),
                color = currentColors().secondary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                ViewOptionItem(
                    "Agenda",
                    Icons.Filled.ViewAgenda,
                    !Settings.getBoolean("upcomingCalendarLayout", false),
                    onClick = { Settings.putBoolean("upcomingCalendarLayout", false) },
                )
                ViewOptionItem(
                    "Calendário",
                    Icons.Filled.CalendarMonth,
                    Settings.getBoolean("upcomingCalendarLayout", false),
                    onClick = { Settings.putBoolean("upcomingCalendarLayout", true) },
                )
            }
            Spacer(Modifier.height(14.dp))
        }
        UiComponents.section {
            // The launcher is registered here in composition and passed down with the context,
            // because the toggle needs both to check and to request the calendar permission.
            CalendarEventsToggle(context, launcher)
        }
        Spacer(Modifier.height(12.dp))
        UiComponents.section("Classificar") {
            SortOptionsList(sortOptions)
        }
        Spacer(Modifier.height(12.dp))
        UiComponents.section("Filtro") {
            FilterOptions(labels)
        }
        // Limpar filtros shows when either filter is active, meaning a priority above 0 or a
        // non-empty label. Tapping it resets both to those defaults.
        if (Settings.getInt("filterPriority", 0) > 0 || Settings.getString("filterLabel", "").isNotEmpty()) {
            Text(
                "Limpar filtros",
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .clickable {
                        Settings.putInt("filterPriority", 0)
                        Settings.putString("filterLabel", "")
                    }
                    .padding(10.dp),
                color = currentColors().accent,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}


/* ──────────────────── Seletor semanal (faixa de dias) ──────────────────── */

/**
 * Faixa do seletor semanal: uma página por semana, a partir da semana
 * anterior à atual.
 */
@Composable
fun WeekStrip(
    selected: Long,
    onSelect: (Long) -> Unit,
    hasTask: (Long) -> Boolean
) {
    // Normalised to the start of the day; WeekDays compares it to each cell with isSameDay.
    val today = DateUtils.startOfDay(System.currentTimeMillis())
    // Page 0 is the week that holds the day seven days ago, so the strip starts at last week.
    val firstWeek = DateUtils.startOfWeek(DateUtils.addDays(-7, today))
    // A day's page is the number of whole weeks between firstWeek and its week start, clamped to
    // 0..53. For example, a day in next week gives 14 days / 7 = page 2. Days before last week
    // land on page 0, and days far ahead stop at page 53.
    val initialPage = (DateUtils.daysBetween(firstWeek, DateUtils.startOfWeek(selected)) / 7).coerceIn(0, 53)
    // 54 pages, which matches the 0..53 clamp above.
    val pagerState = rememberPagerState(initialPage) { 54 }
    // When the selection changes, the pager animates to that week using the same formula. Swiping
    // the pager by hand doesn't change the selection.
    LaunchedEffect(selected) {
        pagerState.animateScrollToPage((DateUtils.daysBetween(firstWeek, DateUtils.startOfWeek(selected)) / 7).coerceIn(0, 53))
    }
    HorizontalPager(
        pagerState,
        Modifier
            .fillMaxWidth()
            .height(76.dp),
    ) { page ->
        WeekDays(DateUtils.addDays(page * 7, firstWeek), selected, today, onSelect, hasTask)
    }
}


/* ──────────────────── Peças do calendário ──────────────────── */

/** Contador em pílula (ex.: tarefas de hoje na aba). */
@Composable
fun CountBadge(count: Int, color: Color) {
    // A minimum height with horizontal padding keeps one digit close to a circle and lets longer
    // counts widen the pill.
    Box(
        Modifier
            .heightIn(min = 18.dp)
            .clip(CircleShape)
            .background(color)
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(count.toString(), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/** Botão de ícone compacto das barras do calendário. */
@Composable
fun SmallIconButton(icon: ImageVector, contentDescription: String?, tint: Color = currentColors().text, onClick: () -> Unit) {
    // A 36 dp circular touch target around a 22 dp icon. The default tint is read from
    // currentColors when the button is called.
    Box(
        Modifier
            .size(36.dp)
            .clip(CircleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription, Modifier.size(22.dp), tint = tint)
    }
}

/** Iniciais dos dias da semana, a partir do primeiro dia da semana configurado. */
@Composable
private fun WeekdayInitials() {
    Row(Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
        // Rotates the seven columns to start at DateUtils.firstDayOfWeek. For example, with
        // firstDayOfWeek 2, i = 6 gives (2 - 1 + 6) % 7 + 1 = 1, so domingo comes last.
        // DateLabels.weekdayInitials is indexed by that 1..7 value.
        for (i in 0 until 7) {
            // Calendar days run 1 (domingo) to 7 (sábado).
            val dayOfWeek = (DateUtils.firstDayOfWeek - 1 + i) % 7 + 1
            Text(
                DateLabels.weekdayInitials[dayOfWeek],
                Modifier.weight(1f),
                color = currentColors().secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** Célula de um dia: número, destaque de hoje/selecionado e ponto de tarefas. */
@Composable
private fun RowScope.DayCell(day: Long, inMonth: Boolean, today: Boolean, selected: Boolean, dot: Boolean, onClick: () -> Unit) {
    val colors = currentColors()
    // weight(1f) gives all seven cells of a row the same width. The whole cell is the tap target,
    // and the selected day gets an accent fill.
    Column(
        Modifier
            .weight(1f)
            .height(44.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) colors.accent else Color.Transparent)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            DateUtils.getDayOfMonth(day).toString(),
            color = when {
                selected -> Color.White
                today -> colors.accent
                inMonth -> colors.text
                else -> colors.secondary.copy(alpha = 0.5f)
            },
            fontSize = 15.sp,
            fontWeight = if (today || selected) FontWeight.Bold else FontWeight.Normal,
        )
        // The dot keeps its space when absent, so rows don't shift.
        Box(
            Modifier
                .padding(top = 2.dp)
                .size(4.dp)
                .clip(CircleShape)
                .background(if (dot) (if (selected) Color.White else colors.accent) else Color.Transparent)
        )
    }
}

/**
 * Grade do mês: semanas completas do mês de [month] (dias de fora esmaecidos). Um toque escolhe o
 * dia; arrastar na horizontal muda de mês (onSwipe(+1) para o próximo, -1 para o anterior).
 */
@Composable
fun MonthGrid(month: Long, selected: Long?, onSelect: (Long) -> Unit, dots: (Long) -> Boolean, onSwipe: (Int) -> Unit) {
    val now = System.currentTimeMillis()
    val first = DateUtils.firstDayOfMonth(month)
    val gridStart = DateUtils.startOfWeek(first)
    // The 1st of the following month. The days from gridStart up to it are the grid days needed.
    // For example, a 31-day month whose 1st sits in the fourth column starts 3 days earlier: 34
    // days, (34 + 6) / 7 = 5 weeks. A 28-day month starting in the first column gives (28 + 6) / 7
    // = 4 weeks.
    val nextMonth = DateUtils.addMonthsKeepingDay(1, first)
    // Whole weeks until the one holding the last day of the month.
    val weeks = (DateUtils.daysBetween(gridStart, nextMonth) + 6) / 7
    // Horizontal drag in pixels added up over the current gesture and reset at its start and end.
    val drag = remember { mutableStateOf(0f) }
    Column(
        Modifier
            .fillMaxWidth()
            .pointerInput(month) {
                detectHorizontalDragGestures(
                    onDragStart = { drag.value = 0f },
                    onDragEnd = {
                        // A drag left of 80 px shows the next month, right of it the previous one.
                        if (drag.value < -80f) onSwipe(1) else if (drag.value > 80f) onSwipe(-1)
                        drag.value = 0f
                    },
                    onHorizontalDrag = { _, amount -> drag.value += amount },
                )
            }
    ) {
        WeekdayInitials()
        // Cells are found by their offset from gridStart, so the first and last rows are filled
        // with days from the neighbouring months.
        for (w in 0 until weeks) {
            Row(Modifier.fillMaxWidth()) {
                for (d in 0 until 7) {
                    val day = DateUtils.addDays(w * 7 + d, gridStart)
                    DayCell(
                        day,
                        DateUtils.getMonth(day) == DateUtils.getMonth(first),
                        DateUtils.isSameDay(day, now),
                        selected != null && DateUtils.isSameDay(day, selected),
                        dots(day),
                        onClick = { onSelect(day) },
                    )
                }
            }
        }
    }
}

/** Os sete dias de uma semana do seletor semanal, a partir de [weekStart]. */
@Composable
fun WeekDays(weekStart: Long, selected: Long, today: Long, onSelect: (Long) -> Unit, hasTask: (Long) -> Boolean) {
    val colors = currentColors()
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for (i in 0 until 7) {
            // Days are offsets from weekStart. Both selection and today are matched with
            // isSameDay, so selected doesn't need to be a start-of-day value.
            val day = DateUtils.addDays(i, weekStart)
            val isSelected = DateUtils.isSameDay(day, selected)
            val isToday = DateUtils.isSameDay(day, today)
            Column(
                Modifier
                    .weight(1f)
                    .height(68.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (isSelected) colors.accent else Color.Transparent)
                    .clickable { onSelect(day) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // DateLabels.shortWeekdayNames is indexed by the value from
                // DateUtils.getDayOfWeek.
                Text(
                    DateLabels.shortWeekdayNames[DateUtils.getDayOfWeek(day)],
                    color = if (isSelected) Color.White else colors.secondary,
                    fontSize = 12.sp,
                )
                Text(
                    DateUtils.getDayOfMonth(day).toString(),
                    color = if (isSelected) Color.White else if (isToday) colors.accent else colors.text,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Same fixed-size dot as in DayCell. It stays transparent when hasTask is false,
                // so every cell keeps the same height.
                Box(
                    Modifier
                        .padding(top = 2.dp)
                        .size(4.dp)
                        .clip(CircleShape)
                        .background(if (hasTask(day)) (if (isSelected) Color.White else colors.accent) else Color.Transparent)
                )
            }
        }
    }
}

/** Lista de opções de classificação (marca a atual, grava "sortMode"). */
@Composable
fun SortOptionsList(options: List<Pair<String, String>>) {
    // Reads the sort mode directly. This list updates after a change only if the caller recomposes
    // on settings changes, as FilterSheet does by reading its version state.
    val current = Settings.getString("sortMode", "smart")
    options.forEach { (key, label) ->
        UiComponents.selectableRow(label, null, current == key, onClick = { Settings.putString("sortMode", key) })
    }
}

/** Filtros de prioridade e etiqueta ("filterPriority", "filterLabel"). */
@Composable
fun FilterOptions(labels: List<String>) {
    val priority = Settings.getInt("filterPriority", 0)
    val label = Settings.getString("filterLabel", "")
    val priorityOptions = ArrayList<Pair<String, () -> Unit>>()
    priorityOptions.add("Todas" to { Settings.putInt("filterPriority", 0) })
    // Adds four numbered priorities. Each lambda captures its own p, so "Prioridade 3" stores 3.
    for (p in 1..4) priorityOptions.add("Prioridade $p" to { Settings.putInt("filterPriority", p) })
    // The field shows the current priority, or "Todas" when it is 0.
    LabeledField(Icons.Filled.FilterList, "Prioridade", if (priority > 0) "Prioridade $priority" else "Todas", priorityOptions)
    val labelOptions = ArrayList<Pair<String, () -> Unit>>()
    labelOptions.add("Todas" to { Settings.putString("filterLabel", "") })
    // Labels are shown with a leading slash but stored without it; "Todas" stores an empty label,
    // which means no label filter.
    for (l in labels) labelOptions.add("/$l" to { Settings.putString("filterLabel", l) })
    LabeledField(filterListIcon, "Etiqueta", if (label.isNotEmpty()) "/$label" else "Todas", labelOptions)
}

/**
 * Itens do menu "Mais opções": as entradas extras do chamador e, com showAll, mostrar/ocultar
 * concluídas e o submenu de classificação.
 */
@Composable
fun MoreOptionsContent(
    extra: List<Pair<String, () -> Unit>>,
    showAll: Boolean,
    page: MutableState<String>,
    expanded: MutableState<Boolean>,
    prefsVersion: State<Int>,
) {
    // Read so the labels follow the settings.
    prefsVersion.value
    // The sort page lists only the sort modes, with a check on the current one. Picking one stores
    // it and closes the whole menu, and return skips the main items.
    if (page.value == "sort") {
        sortOptions.forEach { (key, label) ->
            DropdownMenuItem(
                text = { Text(label) },
                onClick = {
                    Settings.putString("sortMode", key)
                    updateState(expanded, false)
                },
                trailingIcon = if (Settings.getString("sortMode", "smart") == key) {
                    { Icon(Icons.Filled.Check, null) }
                } else null,
            )
        }
        return
    }
    // The caller's extra entries come first. Each one closes the menu before running its action.
    extra.forEach { (text, action) ->
        DropdownMenuItem(text = { Text(text) }, onClick = {
            updateState(expanded, false)
            action()
        })
    }
    // Show/hide completed flips the stored showCompleted and closes the menu. The label is read
    // from Settings, so it follows the current value.
    if (showAll) {
        DropdownMenuItem(
            text = { Text(if (Settings.showCompleted) "Ocultar concluídas" else "Mostrar concluídas") },
            onClick = {
                Settings.putBoolean("showCompleted", !Settings.showCompleted)
                updateState(expanded, false)
            },
        )
        // Ordenar opens the sort page inside the same menu.
        DropdownMenuItem(text = { Text("Ordenar") }, onClick = { page.value = "sort" })
    }
}

/**
 * Chave "Mostrar eventos do calendário" (preferência showCalendarEvents). Ligar grava a preferência e pede
 * READ_CALENDAR quando falta; o resultado chega ao launcher do chamador.
 */
@Composable
fun CalendarEventsToggle(context: Context, launcher: ManagedActivityResultLauncher<String, Boolean>) {
    UiComponents.settingRow(
        Icons.Filled.Event,
        "Mostrar eventos do calendário",
        null,
        Settings.getBoolean("showCalendarEvents", false),
        onCheckedChange = { on ->
            Settings.putBoolean("showCalendarEvents", on)
            if (on && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                // Asks only when the permission is missing. The preference has already been
                // written as on, and the caller's launcher callback then overwrites it with the
                // grant result.
                launcher.launch(Manifest.permission.READ_CALENDAR)
            }
        },
    )
}

/**
 * Linha de configuração com menu dropdown de [items] (MenuDef): o item marcado leva um ✓, um
 * rótulo "-" vira divisor e o toque roda o onClick do item.
 */
@Composable
fun ViewOptionItem(icon: ImageVector, label: String, value: String, items: List<MenuDef>) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        UiComponents.listItem(icon = icon, title = label, value = value, action = { expanded.value = true })
        DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
            items.forEach { item ->
                if (item.label == "-") {
                    HorizontalDivider()
                } else {
                    // Destructive items get red text. The leading icon and the trailing check are
                    // drawn only when the item has an icon or is checked.
                    DropdownMenuItem(
                        text = { Text(item.label, color = if (item.destructive) ColorPalette.Red else Color.Unspecified) },
                        onClick = {
                            expanded.value = false
                            item.onClick()
                        },
                        leadingIcon = item.icon?.let { i -> { Icon(i, null) } },
                        trailingIcon = if (item.checked) {
                            { Icon(Icons.Filled.Check, null, tint = currentColors().accent) }
                        } else null,
                    )
                }
            }
        }
    }
}

/* ── Formas com composer explícito, para os chamadores em forma compilada (Kotlin) ── */

@Suppress("UNCHECKED_CAST")
private fun explicit(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 1)

/** ViewOptions com a máscara de padrões: bit 1 showLayout, 2 showCalendarToggle, 4 showAll, 8 extra. */
@JvmName("ViewOptionsC")
fun ViewOptions(
    showLayout: Boolean,
    showCalendarToggle: Boolean,
    showAll: Boolean,
    extra: List<Pair<String, () -> Unit>>?,
    composer: Composer,
    changed: Int,
    default: Int,
) = explicit(composer) {
    // Each set bit in default means the caller left that argument out, so the composable's default
    // is used. For example, default = 5 (bits 1 and 4) gives showLayout false and showAll true,
    // while keeping the passed showCalendarToggle and extra. A null extra also becomes an empty
    // list.
    ViewOptions(
        if (default and 1 != 0) false else showLayout,
        if (default and 2 != 0) true else showCalendarToggle,
        if (default and 4 != 0) true else showAll,
        if (default and 8 != 0) emptyList() else extra ?: emptyList(),
    )
}

/**
 * Like the wrappers below, forwards to the composable of the same name through explicit, which
 * calls the content with the passed composer.
 */
@JvmName("TaskTabsC")
fun TaskTabs(selected: DateRange, composer: Composer, changed: Int) = explicit(composer) { TaskTabs(selected) }

@JvmName("ViewOptionItemC")
fun ViewOptionItem(icon: ImageVector, label: String, value: String, items: List<MenuDef>, composer: Composer, changed: Int) =
    explicit(composer) { ViewOptionItem(icon, label, value, items) }

@JvmName("CalendarViewC")
fun CalendarView(value: Long?, onSelect: (Long) -> Unit, onToday: () -> Unit, dots: (Long) -> Boolean, composer: Composer, changed: Int) =
    explicit(composer) { CalendarView(value, onSelect, onToday, dots) }

@JvmName("DayTasksHeaderC")
fun DayTasksHeader(day: Long, count: Int, onAdd: () -> Unit, onClear: () -> Unit, composer: Composer, changed: Int) =
    explicit(composer) { DayTasksHeader(day, count, onAdd, onClear) }
