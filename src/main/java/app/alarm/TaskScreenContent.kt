/*
 * Draws Compose content from one Function3 whose invoke takes a receiver, the active Composer and
 * a change-flag Number, and branches on kind to nine blocks: a swipe-to-complete handle, a
 * three-page task menu driven by a MutableState<String>, a label/action dropdown, two day headers
 * counting open tasks, two overflow menus, a folder picker and a comment card with a long-press
 * menu. The four untyped fields carry each block's inputs and are cast only while drawing, so each
 * kind must get the types its branch reads. Every block tests for skipping, remembers keyed click
 * lambdas and balances its groups and nodes.
 */
package app.alarm

import adapters.Foundation
import adapters.Material3
import adapters.PlaceholderIcons
import adapters.Runtime
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LibraryAdd
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import n2.l_2
import common.CommentClickAction
import app.onboarding.PinStepAction
import common.SelectedMarker
import app.screens.ColorPalette
import app.pin.TaskScreens
import app.screens.FolderActions
import app.screens.FolderIconContent
import app.screens.LabelTextLambda
import app.screens.MenuContentLambda
import components.MenuModeAction
import components.PriorityCheckIcon
import app.screens.PriorityLabel
import app.screens.ScreenLambda
import app.screens.SettingsNavigationAction
import app.screens.StateUpdateAction
import app.screens.TaskActionHandler
import app.screens.TaskExitDialog
import app.screens.TaskListLambda
import app.screens.MenuComposables
import app.screens.UiComponents
import app.model.TaskComment
import app.model.DateLabels
import app.model.Project
import app.model.SessionManager
import app.model.TaskItem
import app.model.Settings
import app.model.TaskStore
import app.model.UserProfile
import app.settings.SettingsClickAction
import app.settings.PreferenceAction
import app.settings.PreferenceResetAction
import folders.SetStateAction
import app.settings.ToggleStateLambda
import app.calendar.ReportAction
import app.calendar.DayTasksHeader
import app.tasks.ui.TaskMenuLambdas
import menus.MenuComponents
import app.calendar.MenuDef
import pickers.DismissAction
import app.screens.AppTheme

/**
 * Composable content blocks used by the task screens; [kind] selects which block is drawn.
 */
@OptIn(InternalComposeApi::class)
class TaskScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Values 0 to 7 pick their own branch in invoke: 0 swipe handle, 1 task menu, 2 option
     * dropdown, 3 and 6 day headers, 4 and 5 overflow menus, 7 folder picker. Any other value,
     * negatives included, falls to the comment card branch.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on the kind: Density for 0, TaskItem for 1, a List of label/action pairs
     * for 2, the day key Long for 3 and 6, a List for 4 whose emptiness decides whether anything
     * is drawn, the view mode String for 5, the selection state for 7 and a View for the card. A
     * value of another type fails with ClassCastException at the cast in invoke.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    @JvmField
    val quaternary: Any?

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        // Fields are stored as given, with no checks, so a mismatch between kind and argument
        // types only shows up when invoke casts them during composition.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * The arguments do not land in parameter order: task goes to primary, context to secondary,
     * menuState to tertiary and onDismiss to quaternary, which is the layout the kind-1 branch
     * reads. Nulls are stored, but that branch casts task, menuState and onDismiss to non-null
     * types on every draw, and context when the main page is shown, so a null there throws when
     * drawn.
     */
    constructor(task: TaskItem?, onDismiss: (() -> Unit)?, context: Context?, menuState: MutableState<String>?) {
        kind = 1
        primary = task
        quaternary = onDismiss
        secondary = context
        tertiary = menuState
    }

    /**
     * Kind 5, the folder top-bar actions. It reads primary as the view mode, secondary as the
     * optional Project, tertiary as the String handed to the new-task action and quaternary as the
     * state the delete entry wraps. It emits, in order, the view options button unless the mode is
     * "calendar", the overflow menu and the "Nova tarefa" icon button.
     */
    private fun folderTopBarActions(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        val changedFlags = (changed as Number).toInt()
        // Skip test: with changed 16 the masked value is 16, and if the composer is skipping the
        // previous output is kept; with 17 the masked value is 17 and the block draws again. Every
        // branch below starts with the same test, except kind 0, which first folds in whether its
        // receiver changed.
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-2053860815)
            // primary must be a non-null String for this kind; a null view mode throws at this
            // cast.
            val viewMode = primary as String
            // The conditional call sits inside its own replace group, so the button can appear or
            // disappear when the mode changes without shifting the remembered slots that follow.
            if (viewMode != "calendar") {
                MenuComponents.viewOptionsButton(0, composer)
            }
            composer.endReplaceGroup()
            // rememberedValue returns Composer.Empty for a slot that has never been written. Each
            // remember block below compares against it to know that it must build its lambda.
            val emptyMarker: Any = Composer.Empty
            // secondary is optional; null selects the branch that passes an empty list to the
            // overflow menu.
            val folder = secondary as Project?
            if (folder != null) {
                composer.startReplaceGroup(754943434)
                // Ownership is read once and used for both owner-only sections, so within one
                // composition the edit/favorite entries and the delete entry always agree.
                val owner = TaskStore.isOwner(folder)
                val listIcon = PlaceholderIcons.x0_c_2_A()
                val listSelected = viewMode == "list"
                composer.startReplaceGroup(5004770)
                val listChanged = composer.changedInstance(folder)
                var listRemembered = composer.rememberedValue()
                // Rebuilt on first composition or when folder is a different instance, since
                // changedInstance compares by identity; otherwise the lambda from the last pass is
                // reused. The variant numbers 12 to 16 are the only difference between the
                // SettingsClickAction instances here; kind 4 uses 4 to 11 of the same class.
                if (listChanged || listRemembered === emptyMarker) {
                    listRemembered = SettingsClickAction(folder, 12)
                    composer.updateRememberedValue(listRemembered)
                }
                val showList = listRemembered as () -> Unit
                composer.endReplaceGroup()
                // checked marks the entry that matches the current view mode. With mode "board"
                // only Quadro is checked; with a mode other than list, board or calendar, none is.
                val listItem = MenuDef("Lista", listIcon, checked = listSelected, onClick = showList)
                val boardIcon = PlaceholderIcons.a_a_2_F()
                val boardSelected = viewMode == "board"
                composer.startReplaceGroup(5004770)
                val boardChanged = composer.changedInstance(folder)
                var boardRemembered = composer.rememberedValue()
                if (boardChanged || boardRemembered === emptyMarker) {
                    boardRemembered = SettingsClickAction(folder, 13)
                    composer.updateRememberedValue(boardRemembered)
                }
                val showBoard = boardRemembered as () -> Unit
                composer.endReplaceGroup()
                val boardItem = MenuDef("Quadro", boardIcon, checked = boardSelected, onClick = showBoard)
                val calendarIcon = PlaceholderIcons.O2_a_2_l()
                val calendarSelected = viewMode == "calendar"
                composer.startReplaceGroup(5004770)
                val calendarChanged = composer.changedInstance(folder)
                var calendarRemembered = composer.rememberedValue()
                if (calendarChanged || calendarRemembered === emptyMarker) {
                    calendarRemembered = SettingsClickAction(folder, 14)
                    composer.updateRememberedValue(calendarRemembered)
                }
                val showCalendar = calendarRemembered as () -> Unit
                composer.endReplaceGroup()
                val calendarItem = MenuDef("Calend\u00e1rio", calendarIcon, checked = calendarSelected, onClick = showCalendar)
                composer.startReplaceGroup(1849434622)
                var separatorRemembered = composer.rememberedValue()
                // No key is compared, so the empty separator lambda is created once and reused for
                // the life of this slot.
                if (separatorRemembered === emptyMarker) {
                    separatorRemembered = { }
                    composer.updateRememberedValue(separatorRemembered)
                }
                val separatorAction = separatorRemembered as () -> Unit
                composer.endReplaceGroup()
                // When isOwner is true, the menu order is Lista, Quadro, Calendário, separator,
                // Editar pasta, favorite toggle, completed toggle and Excluir pasta, eight
                // entries. When it is false, only the first four and the completed toggle remain,
                // five entries.
                val items = mutableListOf(
                    listItem,
                    boardItem,
                    calendarItem,
                    MenuDef("-", null, checked = false, onClick = separatorAction)
                )
                // This startReplaceGroup call and the endReplaceGroup after the if run whether owner is true or not. Keep
                // them outside the condition.
                composer.startReplaceGroup(-2053839377)
                if (owner) {
                    val editIcon = PlaceholderIcons.k1_c_2_l()
                    composer.startReplaceGroup(5004770)
                    val editChanged = composer.changedInstance(folder)
                    var editRemembered = composer.rememberedValue()
                    if (editChanged || editRemembered === emptyMarker) {
                        editRemembered = SettingsClickAction(folder, 15)
                        composer.updateRememberedValue(editRemembered)
                    }
                    val editFolder = editRemembered as () -> Unit
                    composer.endReplaceGroup()
                    items.add(MenuDef("Editar pasta", editIcon, checked = false, onClick = editFolder))
                    val favorite = folder.favorite
                    // Label and icon follow folder.favorite at composition time. The remembered
                    // toggle is keyed only on the folder instance, so it is not rebuilt when the
                    // flag flips.
                    val favoriteLabel = if (favorite) "Remover dos favoritos" else "Favoritar"
                    val favoriteIcon = if (favorite) PlaceholderIcons.a_a_2_D() else PlaceholderIcons.d2_D_2_G()
                    composer.startReplaceGroup(5004770)
                    val favoriteChanged = composer.changedInstance(folder)
                    var favoriteRemembered = composer.rememberedValue()
                    if (favoriteChanged || favoriteRemembered === emptyMarker) {
                        favoriteRemembered = SettingsClickAction(folder, 16)
                        composer.updateRememberedValue(favoriteRemembered)
                    }
                    val toggleFavorite = favoriteRemembered as () -> Unit
                    composer.endReplaceGroup()
                    items.add(MenuDef(favoriteLabel, favoriteIcon, checked = false, onClick = toggleFavorite))
                }
                composer.endReplaceGroup()
                // Settings.showCompleted is read during composition, so the label shows the value
                // current when this block last composed.
                val completedLabel = if (Settings.showCompleted) "Ocultar conclu\u00eddas" else "Mostrar conclu\u00eddas"
                val completedIcon = PlaceholderIcons.d2_D_2_w()
                composer.startReplaceGroup(1849434622)
                var completedRemembered = composer.rememberedValue()
                // Remembered with no key, so PreferenceResetAction(11) is created once. Kind 4
                // instead builds variants 5 to 8 of the same class afresh on every pass.
                if (completedRemembered === emptyMarker) {
                    completedRemembered = PreferenceResetAction(11)
                    composer.updateRememberedValue(completedRemembered)
                }
                val toggleCompleted = completedRemembered as () -> Unit
                composer.endReplaceGroup()
                items.add(MenuDef(completedLabel, completedIcon, checked = false, onClick = toggleCompleted))
                composer.startReplaceGroup(-2053819598)
                if (owner) {
                    val deleteIcon = PlaceholderIcons.O2_a_2_n()
                    composer.startReplaceGroup(5004770)
                    var deleteRemembered = composer.rememberedValue()
                    // Remembered without a key, so quaternary is cast and wrapped only the first
                    // time this slot is filled; later compositions reuse that ToggleStateLambda.
                    if (deleteRemembered === emptyMarker) {
                        deleteRemembered = ToggleStateLambda(quaternary as MutableState<Any?>, 15)
                        composer.updateRememberedValue(deleteRemembered)
                    }
                    val deleteFolder = deleteRemembered as () -> Unit
                    composer.endReplaceGroup()
                    // Default mask 8 leaves only checked to its default: destructive is given (true).
                    items.add(MenuDef("Excluir pasta", deleteIcon, destructive = true, onClick = deleteFolder))
                }
                composer.endReplaceGroup()
                // The list built above goes to overflowMenu with false. The no-folder branch below
                // passes an empty list with true.
                MenuComponents.overflowMenu(items, false, composer, 48)
                composer.endReplaceGroup()
            } else {
                // Without a folder, the menu falls back to an empty list and is passed true instead of
                // false.
                composer.startReplaceGroup(-2053813424)
                MenuComponents.overflowMenu(emptyList<MenuDef>(), true, composer, 54)
                composer.endReplaceGroup()
            }
            val addIcon = Icons.Filled.Add
            // Color.value is an unsigned Long. toLong keeps the same bits, and the
            // Color(x.toULong()) calls elsewhere turn such a Long back into the same color.
            val accent = AppTheme.colors(composer).accent.value.toLong()
            composer.startReplaceGroup(5004770)
            val newTaskTarget = tertiary as String
            // tertiary must be a non-null String. changed compares it by equality, so a new String
            // instance with the same text keeps the remembered PreferenceAction.
            val targetChanged = composer.changed(newTaskTarget)
            var addRemembered = composer.rememberedValue()
            if (targetChanged || addRemembered === emptyMarker) {
                addRemembered = PreferenceAction(newTaskTarget, 6)
                composer.updateRememberedValue(addRemembered)
            }
            val addTask = addRemembered as () -> Unit
            composer.endReplaceGroup()
            // The add button comes after the if/else, so it is emitted whether or not a folder is
            // set.
            TaskScreens.LabeledIconButton(addIcon, "Nova tarefa", accent, addTask, composer, 48, 0)
        }
        return Unit
    }

    /**
     * Kind 6 draws a day header for a group of tasks. primary is the day key, secondary the day's
     * tasks, tertiary a String passed with the day to the header action, and quaternary a
     * one-argument callback that the select action wraps. Kind 3 draws the same header but walks
     * an ArrayList by index, uses ReportAction variant 0 and wraps a MutableState instead of a
     * callback.
     */
    private fun dateHeaderItem(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The boxed Long serves both as the day in milliseconds for the header and as a
            // remember key.
            val dayKey = primary as Long
            val dayMillis: Long = dayKey
            val tasks = secondary as List<*>
            var openCount: Int
            // An empty list short-cuts to zero without creating an iterator.
            if (tasks.isEmpty()) {
                openCount = 0
            } else {
                val iterator = tasks.iterator()
                openCount = 0
                while (iterator.hasNext()) {
                    // Because of the &&, the counter only grows for tasks whose completed flag is
                    // false; with [open, done, open] the result is 2. The throw only fires if more
                    // than Int.MAX_VALUE open tasks wrap the counter negative. Every element must
                    // be a TaskItem, or the cast throws.
                    if (!(iterator.next() as TaskItem).completed && ++openCount < 0) {
                        throw ArithmeticException("Count overflow has happened.")
                    }
                }
            }
            composer.startReplaceGroup(-1633490746)
            val dayChanged = composer.changed(dayKey)
            val headerTarget = tertiary as String
            // The header action is rebuilt when either the day key or the target String differs by
            // equality. Using or instead of || makes both changed calls run every time, so both
            // values are written to their slots on each pass.
            val headerChanged = dayChanged or composer.changed(headerTarget)
            var headerRemembered = composer.rememberedValue()
            val emptyMarker: Any = Composer.Empty
            if (headerChanged || headerRemembered === emptyMarker) {
                headerRemembered = ReportAction(dayKey, headerTarget, 1)
                composer.updateRememberedValue(headerRemembered)
            }
            val headerAction = headerRemembered as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            // quaternary must be a function of one argument. SettingsNavigationAction wraps it
            // with variant 24 and is rebuilt only when changed reports a different callback.
            val onDaySelected = quaternary as (Any?) -> Unit
            val selectChanged = composer.changed(onDaySelected)
            var selectRemembered = composer.rememberedValue()
            if (selectChanged || selectRemembered === emptyMarker) {
                selectRemembered = SettingsNavigationAction(onDaySelected, 24)
                composer.updateRememberedValue(selectRemembered)
            }
            val selectAction = selectRemembered as () -> Unit
            composer.endReplaceGroup()
            // DayTasksHeader gets the day, the open count and the two actions. Three tasks with
            // one completed give it an open count of 2.
            DayTasksHeader(dayMillis, openCount, headerAction, selectAction, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 7: the folder picker. It shows an "Entrada" row (no folder) and then one row per folder.
     * primary is the selection, secondary the expanded state, tertiary the filter state and
     * quaternary the picked folder id, which gets the check mark.
     */
    private fun folderPickerMenu(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val allFoldersText = TaskMenuLambdas.inboxOption
            composer.startReplaceGroup(-1746271574)
            var allRemembered = composer.rememberedValue()
            val emptyMarker: Any = Composer.Empty
            val filterState = tertiary as MutableState<Any?>
            val selection = primary as MutableState<Any?>
            val expanded = secondary as MutableState<Any?>
            // The three states are captured only when this slot is first filled. PinStepAction has
            // no key here, so a later call with different MutableState objects keeps the first
            // ones.
            if (allRemembered === emptyMarker) {
                allRemembered = PinStepAction(selection, expanded, filterState, 3)
                composer.updateRememberedValue(allRemembered)
            }
            val selectAll = allRemembered as () -> Unit
            composer.endReplaceGroup()
            // The "all" row comes first and passes null as its trailing content, so it never gets
            // the trailing lambda that folder rows receive.
            Material3.DropdownMenuItem(allFoldersText, selectAll, null, TaskMenuLambdas.inboxIcon, null, false, null, null, composer, 3126, 500)
            // Rows follow the order of TaskStore.activeProjects(); an empty result leaves only the
            // first row.
            for (folder in TaskStore.activeProjects() as List<Project>) {
                val folderName = Runtime.rememberComposableLambda(-387710048, FolderActions(folder, 6), composer)
                composer.startReplaceGroup(-1224400529)
                val folderChanged = composer.changedInstance(folder)
                var selectRemembered = composer.rememberedValue()
                // Each folder row has its own remember group inside the loop, and its lambda is
                // rebuilt only when that folder instance changes.
                if (folderChanged || selectRemembered === emptyMarker) {
                    selectRemembered = l_2(folder, selection, expanded, filterState, 10)
                    composer.updateRememberedValue(selectRemembered)
                }
                val selectFolder = selectRemembered as () -> Unit
                composer.endReplaceGroup()
                // Each row's name and leading content come from FolderActions variants 6 and 7.
                // The trailing lambda receives quaternary as a nullable String, so a null picked
                // id is allowed here.
                Material3.DropdownMenuItem(
                    folderName, selectFolder, null, Runtime.rememberComposableLambda(-1954454851, FolderActions(folder, 7), composer),
                    Runtime.rememberComposableLambda(386608412, ScreenLambda(12, quaternary as String?, folder), composer), false, null, null,
                    composer, 27654, 484
                )
            }
        }
        return Unit
    }

    /**
     * Returns Unit for every kind. Only kind 0 uses receiver, which it casts to
     * BoxWithConstraintsScope; kinds 5 to 7 pass it on to methods that ignore it. composerArg must
     * be the active Composer and changed a Number holding the change flags.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val emptyModifier: Modifier = Modifier
        val unit = Unit
        val emptyMarker: Any = Composer.Empty
        // Kinds 5, 6 and 7 go to the private methods above; every other case is written inline.
        return when (this.kind) {
            0 -> {
                // Swipe-to-complete handle laid over the task row
                val scope = receiver as BoxWithConstraintsScope
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                // When the flag bits under mask 6 are zero, changed says nothing about the
                // receiver, so the scope is compared here and 4 or 2 is ORed in. With changed 16
                // and an unchanged scope, flags becomes 18, and 18 and 0x13 is 18, so a skipping
                // composer skips. If the scope changed, flags is 20, the masked value is 16, and
                // the block draws.
                val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Diameter of the round handle in dp. The same value sizes the handle node and
                    // enters the travel calculation in pixels.
                    val handleSize = 56f
                    val density = primary as Density
                    val handleSizePx = with(density) { handleSize.dp.toPx() }
                    val paddingPx = with(density) { 4f.dp.toPx() }
                    val constraints = scope.constraints
                    val maxWidthDp: Float
                    // maxWidth is finite only when the incoming width is bounded; otherwise
                    // infinity is used.
                    if (constraints.hasBoundedWidth) {
                        // The bounded maximum width, in dp (BoxWithConstraintsScope.maxWidth).
                        maxWidthDp = scope.maxWidth.value
                    } else {
                        // With an unbounded width, maxOffset is infinite. progress is then the
                        // offset divided by infinity, which is 0, so the hint text stays fully
                        // opaque.
                        maxWidthDp = Float.POSITIVE_INFINITY
                    }
                    // The handle's travel is the row width minus the handle and one padding on
                    // each side. If toPx gives 1000 for the width, 168 for the handle and 12 for the
                    // padding, maxOffset is 1000 - 168 - 24 = 808.
                    var maxOffset = with(density) { maxWidthDp.dp.toPx() } - handleSizePx - 2 * paddingPx
                    // Floor for rows narrower than the handle. With 150 px of width, 168 px of
                    // handle and 24 px of padding, the raw value is -42 and becomes 1, so progress
                    // never divides by zero or a negative, and any offset of 1 px or more counts
                    // as full travel.
                    if (maxOffset < 1.0f) {
                        maxOffset = 1.0f
                    }
                    val offset = secondary as Animatable<Float, AnimationVector1D>
                    // progress is the handle's share of its travel, clamped to 0..1. An offset of
                    // 404 with maxOffset 808 gives 0.5; negative offsets give 0.
                    val progress = ((offset.value as Number).toFloat() / maxOffset).coerceIn(0.0f, 1.0f)
                    val baseColor = Color.White.value.toLong()
                    // The hint is white at 85% opacity. baseColor stays pure white and is reused
                    // for the check icon.
                    val hintColor = Color(baseColor.toULong()).copy(alpha = 0.85f).value.toLong()
                    val hintFontSize = UiUnits.sp(16)
                    val hintWeight = FontWeight.SemiBold
                    val centerStart = Alignment.Center
                    // The hint is centered with 40 dp of start padding and fades as the handle
                    // moves. Its alpha is 1 - progress: 0.5 at half travel, 0 at the end.
                    Material3.Text(
                        "Deslize para concluir",
                        with(Foundation.BoxScopeInstance) { emptyModifier.align(centerStart) }
                            .padding(start = 40f.dp)
                            .alpha(1.0f - progress), hintColor, hintFontSize, hintWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 200070, 0, 131024
                    )
                    composer.startReplaceGroup(-1633490746)
                    // The offset provider is rebuilt when the padding value or the Animatable
                    // instance changes; the travel limit is not part of its key.
                    val offsetChanged = composer.changed(paddingPx) or composer.changedInstance(offset)
                    var offsetRemembered = composer.rememberedValue()
                    if (offsetChanged || offsetRemembered === emptyMarker) {
                        // OffsetModifier receives the padding in pixels and the Animatable, and is
                        // used as the (Density) -> IntOffset function for Modifier.offset.
                        offsetRemembered = OffsetModifier(paddingPx, offset)
                        composer.updateRememberedValue(offsetRemembered)
                    }
                    val offsetProvider = offsetRemembered as (Density) -> IntOffset
                    composer.endReplaceGroup()
                    // The lambda form of Modifier.offset is evaluated during placement, so the
                    // handle can follow the Animatable without this modifier chain being rebuilt.
                    val handleModifier = Modifier.offset(offsetProvider).size(handleSize.dp)
                    val shape = CircleShape
                    val swipeStart = ColorPalette.Orange.value.toLong()
                    // The shadow is applied before the clip, so it is drawn around the circle
                    // outline outside the clipped area. The clip then keeps the gradient
                    // background inside the circle. The spot color is the orange start color.
                    val shadowed = handleModifier.shadow(12f.dp, shape, spotColor = Color(swipeStart.toULong())).clip(shape)
                    val swipeEnd = ColorPalette.OrangeDeep.value.toLong()
                    // Horizontal gradient from Orange to OrangeDeep across the handle.
                    val background = shadowed.background(
                        Brush.horizontalGradient(listOf(Color(swipeStart.toULong()), Color(swipeEnd.toULong())))
                    )
                    composer.startReplaceGroup(-1224400529)
                    // The drag handler captures the Animatable, the travel limit, the coroutine
                    // scope and the completion callback. A change in any of them creates a new
                    // SwipeDragHandler, and all four changed calls run because or does not
                    // short-circuit.
                    val dragChanged1 = composer.changedInstance(offset) or composer.changed(maxOffset)
                    val coroutineScope = tertiary as CoroutineScope
                    val dragChanged2 = dragChanged1 or composer.changedInstance(coroutineScope)
                    val onComplete = quaternary as () -> Unit
                    val dragChanged = dragChanged2 or composer.changed(onComplete)
                    var dragRemembered = composer.rememberedValue()
                    if (dragChanged || dragRemembered === emptyMarker) {
                        dragRemembered = SwipeDragHandler(offset, maxOffset, coroutineScope, onComplete)
                        composer.updateRememberedValue(dragRemembered)
                    }
                    val dragHandler = dragRemembered as PointerInputEventHandler
                    composer.endReplaceGroup()
                    // maxOffset is the pointerInput key, so a new travel limit, for example after
                    // a width change, restarts the gesture handling.
                    val dragModifier = background.pointerInput(maxOffset, dragHandler)
                    composer.startReplaceGroup(5004770)
                    val completeChanged = composer.changed(onComplete)
                    var tapRemembered = composer.rememberedValue()
                    if (completeChanged || tapRemembered === emptyMarker) {
                        // A second pointerInput uses SwipeTapHandler variant 3, which is rebuilt
                        // only when the completion callback changes.
                        tapRemembered = SwipeTapHandler(onComplete, 3)
                        composer.updateRememberedValue(tapRemembered)
                    }
                    val tapHandler = tapRemembered as PointerInputEventHandler
                    composer.endReplaceGroup()
                    // Keyed on Unit, so the key alone never restarts the tap input. The drag input
                    // comes first in the chain and the tap input after it.
                    val tapModifier = dragModifier.pointerInput(unit, tapHandler)
                    // The handle box centers its single child, the 28 dp icon, inside the 56 dp
                    // circle.
                    val boxPolicy = Foundation.maybeCachedBoxMeasurePolicy(centerStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = UiNodes.materializeModifier(composer, tapModifier)
                    val nodeFactory = UiNodes.Constructor
                    // Node sequence for the handle box: a new node is created only while
                    // inserting, and otherwise the existing one is reused. The measure policy,
                    // composition locals, key hash and modifier are then set, and the endNode
                    // after the icon closes the box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, boxPolicy, UiNodes.SetMeasurePolicy)
                    UiNodes.set(composer, localMap, UiNodes.SetResolvedCompositionLocals)
                    val setKeyHash = UiNodes.SetCompositeKeyHash
                    // The key hash is written on insert or when the stored value differs from the
                    // current compoundKeyHash, so an unchanged hash is not rewritten on every
                    // pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        UiNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    UiNodes.set(composer, boxModifier, UiNodes.SetModifier)
                    // White icon, 28 dp, with content description "Concluir"; it is the box's only
                    // child.
                    Material3.Icon(
                        PlaceholderIcons.O2_a_2_m(), "Concluir", emptyModifier.size(28f.dp), baseColor,
                        composer, 3504, 0
                    )
                    composer.endNode()
                }
                unit
            }
            1 -> {
                // Task context menu; the menu state selects the main, "priority" or "move" page
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The page string is read from the state on each composition, so writing a new
                    // value to menuState switches the page on the next recomposition. Any value
                    // other than "priority" or "move", including "main" and null, shows the main
                    // page.
                    val menuState = tertiary as MutableState<String>
                    val mode = menuState.value as String?
                    val isPriority = mode == "priority"
                    val onDismiss = quaternary as () -> Unit
                    val task = primary as TaskItem
                    if (isPriority) {
                        composer.startReplaceGroup(-283133535)
                        // Priorities 1 through 4 inclusive, so the priority page always has four
                        // rows in ascending order.
                        val iterator = (1..4).iterator()
                        while (iterator.hasNext()) {
                            val priority = iterator.nextInt()
                            val priorityText = Runtime.rememberComposableLambda(331368656, PriorityLabel(priority, 0), composer)
                            composer.startReplaceGroup(-1224400529)
                            // The row action is rebuilt when the task instance, the priority
                            // number or the dismiss callback changes; menuState is captured but
                            // not compared.
                            val changedAny = composer.changedInstance(task) or composer.changed(priority) or composer.changed(onDismiss)
                            var priorityRemembered = composer.rememberedValue()
                            if (changedAny || priorityRemembered === emptyMarker) {
                                // ActionRunnable receives the priority number, variant 1, the
                                // task, the dismiss callback and the menu state.
                                priorityRemembered = ActionRunnable(priority, 1, task, onDismiss, menuState)
                                composer.updateRememberedValue(priorityRemembered)
                            }
                            val setPriority = priorityRemembered as () -> Unit
                            composer.endReplaceGroup()
                            // The label and leading content come from PriorityLabel variants 0 and
                            // 1 for the same priority. The trailing PriorityCheckIcon gets the
                            // task and this row's priority.
                            Material3.DropdownMenuItem(
                                priorityText, setPriority, null, Runtime.rememberComposableLambda(-1108103123, PriorityLabel(priority, 1), composer),
                                Runtime.rememberComposableLambda(-156271284, PriorityCheckIcon(task, priority, 0), composer), false, null, null,
                                composer, 27654, 484
                            )
                        }
                        composer.endReplaceGroup()
                    } else if (mode == "move") {
                        composer.startReplaceGroup(-282640511)
                        // The menu's texts and icons are the MenuComposables holders, whose field names don't
                        // say what they draw: menuAdd "Entrada", menuShare "Agendar", menuSort "Lembretes",
                        // menuMove "Mover para…", menuMore "Prioridade", menuPin "Duplicar", menuLabel
                        // "Copiar texto"; each icon is the field that follows its text there, and menuDelete,
                        // after the first pair, is the complete entry's icon.
                        val backText = MenuComposables.menuAdd
                        composer.startReplaceGroup(-1746271574)
                        val changedAny = composer.changedInstance(task) or composer.changed(onDismiss)
                        var backRemembered = composer.rememberedValue()
                        if (changedAny || backRemembered === emptyMarker) {
                            // TaskActionHandler variant 1 backs the move page's first row. The
                            // main page uses variants 0 and 2 to 5 of the same class, with the
                            // same captures.
                            backRemembered = TaskActionHandler(task, onDismiss, menuState, 1)
                            composer.updateRememberedValue(backRemembered)
                        }
                        val backAction = backRemembered as () -> Unit
                        composer.endReplaceGroup()
                        Material3.DropdownMenuItem(backText, backAction, null, MenuComposables.menuEdit, null, false, null, null, composer, 3078, 500)
                        // One row per active folder in TaskStore order. With no active folders,
                        // the page shows only the first row.
                        for (folder in TaskStore.activeProjects() as List<Project>) {
                            val folderName = Runtime.rememberComposableLambda(1659777565, FolderActions(folder, 0), composer)
                            composer.startReplaceGroup(-1224400529)
                            // Rebuilt when the task, the folder or the dismiss callback changes,
                            // so each row's action stays tied to its own folder.
                            val folderChanged = composer.changedInstance(task) or composer.changedInstance(folder) or composer.changed(onDismiss)
                            var moveRemembered = composer.rememberedValue()
                            if (folderChanged || moveRemembered === emptyMarker) {
                                moveRemembered = l_2(task, folder, onDismiss, menuState, 3)
                                composer.updateRememberedValue(moveRemembered)
                            }
                            val moveAction = moveRemembered as () -> Unit
                            composer.endReplaceGroup()
                            // The trailing content calls FolderIconContent for this task and
                            // folder inside a remembered composable lambda.
                            Material3.DropdownMenuItem(
                                folderName, moveAction, null, Runtime.rememberComposableLambda(878436282, FolderActions(folder, 1), composer),
                                Runtime.rememberComposableLambda(2049644953, @androidx.compose.runtime.Composable { FolderIconContent(task, folder, 0)() }, composer), false, null, null,
                                composer, 27654, 484
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        // Main page. The first row's text is built from the task; the next three
                        // rows and, after the owner-only row, two more use MenuComposables texts.
                        // A divider precedes the last row, whose text and icon depend on
                        // ownerOrShared. A non-owner sees seven rows and an owner eight.
                        composer.startReplaceGroup(-281842540)
                        val completeText = Runtime.rememberComposableLambda(1600370815, TaskListLambda(task, 1), composer)
                        composer.startReplaceGroup(-1746271574)
                        // Rebuilt when the task instance or the dismiss callback changes;
                        // menuState is captured without being compared.
                        val completeChanged = composer.changedInstance(task) or composer.changed(onDismiss)
                        var completeRemembered = composer.rememberedValue()
                        if (completeChanged || completeRemembered === emptyMarker) {
                            completeRemembered = TaskActionHandler(task, onDismiss, menuState, 2)
                            composer.updateRememberedValue(completeRemembered)
                        }
                        val completeAction = completeRemembered as () -> Unit
                        composer.endReplaceGroup()
                        // Handler variants map one to one to rows: 2 here, then 3, 4, 5 and 0 for
                        // the later task actions.
                        Material3.DropdownMenuItem(completeText, completeAction, null, MenuComposables.menuDelete, null, false, null, null, composer, 3078, 500)
                        val editText = MenuComposables.menuShare
                        composer.startReplaceGroup(-1746271574)
                        val editChanged = composer.changed(onDismiss) or composer.changedInstance(task)
                        var editRemembered = composer.rememberedValue()
                        if (editChanged || editRemembered === emptyMarker) {
                            editRemembered = TaskActionHandler(task, onDismiss, menuState, 3)
                            composer.updateRememberedValue(editRemembered)
                        }
                        val editAction = editRemembered as () -> Unit
                        composer.endReplaceGroup()
                        Material3.DropdownMenuItem(editText, editAction, null, MenuComposables.menuSearch, null, false, null, null, composer, 3078, 500)
                        val duplicateText = MenuComposables.menuSort
                        composer.startReplaceGroup(-1746271574)
                        val duplicateChanged = composer.changed(onDismiss) or composer.changedInstance(task)
                        var duplicateRemembered = composer.rememberedValue()
                        if (duplicateChanged || duplicateRemembered === emptyMarker) {
                            duplicateRemembered = TaskActionHandler(task, onDismiss, menuState, 4)
                            composer.updateRememberedValue(duplicateRemembered)
                        }
                        val duplicateAction = duplicateRemembered as () -> Unit
                        composer.endReplaceGroup()
                        Material3.DropdownMenuItem(duplicateText, duplicateAction, null, MenuComposables.menuFilter, null, false, null, null, composer, 3078, 500)
                        val moveText = MenuComposables.menuMove
                        composer.startReplaceGroup(5004770)
                        var moveRemembered = composer.rememberedValue()
                        if (moveRemembered === emptyMarker) {
                            // Both page switches, MenuModeAction variants 2 and 3, are remembered
                            // without keys, so each keeps the menuState from the first composition
                            // of its slot.
                            moveRemembered = MenuModeAction(menuState, 2)
                            composer.updateRememberedValue(moveRemembered)
                        }
                        val openMove = moveRemembered as () -> Unit
                        composer.endReplaceGroup()
                        Material3.DropdownMenuItem(moveText, openMove, null, MenuComposables.menuCopy, null, false, null, null, composer, 3126, 500)
                        // This startReplaceGroup call and the endReplaceGroup after the if run whether or not the user
                        // owns the task.
                        composer.startReplaceGroup(960761161)
                        // The priority row is shown only when isTaskOwner is true for this task.
                        // Its replace group is opened and closed on both paths.
                        if (TaskStore.isTaskOwner(task)) {
                            val priorityText = MenuComposables.menuMore
                            composer.startReplaceGroup(5004770)
                            var priorityRemembered = composer.rememberedValue()
                            if (priorityRemembered === emptyMarker) {
                                priorityRemembered = MenuModeAction(menuState, 3)
                                composer.updateRememberedValue(priorityRemembered)
                            }
                            val openPriority = priorityRemembered as () -> Unit
                            composer.endReplaceGroup()
                            Material3.DropdownMenuItem(priorityText, openPriority, null, MenuComposables.menuSelect, null, false, null, null, composer, 3126, 500)
                        }
                        composer.endReplaceGroup()
                        val archiveText = MenuComposables.menuPin
                        composer.startReplaceGroup(-1746271574)
                        val archiveChanged = composer.changed(onDismiss) or composer.changedInstance(task)
                        var archiveRemembered = composer.rememberedValue()
                        if (archiveChanged || archiveRemembered === emptyMarker) {
                            archiveRemembered = TaskActionHandler(task, onDismiss, menuState, 5)
                            composer.updateRememberedValue(archiveRemembered)
                        }
                        val archiveAction = archiveRemembered as () -> Unit
                        composer.endReplaceGroup()
                        Material3.DropdownMenuItem(archiveText, archiveAction, null, MenuComposables.menuArchive, null, false, null, null, composer, 3078, 500)
                        val shareText = MenuComposables.menuLabel
                        composer.startReplaceGroup(-1224400529)
                        val context = secondary as Context
                        // Context is cast only on the main page, so an instance built with a null
                        // context still draws the priority and move pages.
                        val shareChanged = composer.changedInstance(context) or composer.changedInstance(task) or composer.changed(onDismiss)
                        var shareRemembered = composer.rememberedValue()
                        if (shareChanged || shareRemembered === emptyMarker) {
                            shareRemembered = l_2(context, task, onDismiss, menuState, 2)
                            composer.updateRememberedValue(shareRemembered)
                        }
                        val shareAction = shareRemembered as () -> Unit
                        composer.endReplaceGroup()
                        Material3.DropdownMenuItem(shareText, shareAction, null, MenuComposables.menuHelp, null, false, null, null, composer, 3078, 500)
                        // A divider with default thickness and color sets the last row apart.
                        Material3.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                        // True when the user owns the task or the task's folder is shared
                        val ownerOrShared: Boolean
                        // true for the task's owner. For anyone else it is true only when
                        // findProject returns a folder with shared set; a missing folder gives
                        // false, and so does a found folder with shared false.
                        if (!TaskStore.isTaskOwner(task)) {
                            val folder = TaskStore.findProject(task.projectId)
                            if (folder == null || !folder.shared) {
                                ownerOrShared = false
                            } else {
                                ownerOrShared = true
                            }
                        } else {
                            ownerOrShared = true
                        }
                        // The last row's text and leading content both depend on ownerOrShared,
                        // through TaskExitDialog variants 0 and 1.
                        val lastText = Runtime.rememberComposableLambda(640690819, TaskExitDialog(0, ownerOrShared), composer)
                        composer.startReplaceGroup(-1746271574)
                        val lastChanged = composer.changed(onDismiss) or composer.changedInstance(task)
                        var lastRemembered = composer.rememberedValue()
                        if (lastChanged || lastRemembered === emptyMarker) {
                            // The key holds only the dismiss callback and the task, so a change in
                            // ownerOrShared alters the row's text and icon without rebuilding this
                            // action.
                            lastRemembered = TaskActionHandler(task, onDismiss, menuState, 0)
                            composer.updateRememberedValue(lastRemembered)
                        }
                        val lastAction = lastRemembered as () -> Unit
                        composer.endReplaceGroup()
                        Material3.DropdownMenuItem(
                            lastText, lastAction, null, Runtime.rememberComposableLambda(-69162656, TaskExitDialog(1, ownerOrShared), composer), null, false, null, null,
                            composer, 3078, 500
                        )
                        composer.endReplaceGroup()
                    }
                }
                unit
            }
            2 -> {
                // Simple dropdown of (label, action) pairs
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // primary must be a List of Pairs whose first is the String label and whose
                    // second is a no-argument action. Each pair becomes one row, in list order.
                    for (option in primary as List<Pair<*, *>>) {
                        val label = option.first as String
                        val action = option.second as () -> Unit
                        val labelText = Runtime.rememberComposableLambda(-1036752602, LabelTextLambda(label, 5), composer)
                        composer.startReplaceGroup(-1633490746)
                        // changed compares the action by equality, and Kotlin lambdas compare by
                        // identity unless their class overrides equals. Passing a new lambda on
                        // each composition therefore rebuilds the row action every pass.
                        val actionChanged = composer.changed(action)
                        var optionRemembered = composer.rememberedValue()
                        if (actionChanged || optionRemembered === emptyMarker) {
                            // The expanded state is read only when the action is rebuilt.
                            // StateUpdateAction variant 4 receives both the action and that state.
                            val expanded = secondary as MutableState<Any?>
                            optionRemembered = StateUpdateAction(action, expanded, 4)
                            composer.updateRememberedValue(optionRemembered)
                        }
                        val optionAction = optionRemembered as () -> Unit
                        composer.endReplaceGroup()
                        // SelectedMarker receives the row label, the selected option and the style
                        // String as the row's trailing content. Both strings must be non-null for
                        // this cast.
                        val selectedOption = tertiary as String
                        val optionStyle = quaternary as String
                        Material3.DropdownMenuItem(
                            labelText, optionAction, null, null,
                            Runtime.rememberComposableLambda(-762329558, SelectedMarker(label, selectedOption, optionStyle, 3), composer), false, null,
                            null, composer, 24582, 492
                        )
                    }
                }
                unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dayKey = primary as Long
                    val dayMillis: Long = dayKey
                    // Unlike kind 6, secondary must be an ArrayList, not just any List; another
                    // List type throws ClassCastException. The loop reads by index up to the size
                    // taken once before it.
                    val tasks = secondary as ArrayList<*>
                    var openCount: Int
                    if (tasks.isEmpty()) {
                        openCount = 0
                    } else {
                        val size = tasks.size
                        openCount = 0
                        var index = 0
                        while (index < size) {
                            val item = tasks[index]
                            index++
                            if (!(item as TaskItem).completed && ++openCount < 0) {
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                    }
                    composer.startReplaceGroup(-1633490746)
                    val dayChanged = composer.changed(dayKey)
                    val headerTarget = tertiary as String
                    val headerChanged = dayChanged or composer.changed(headerTarget)
                    var headerRemembered = composer.rememberedValue()
                    if (headerChanged || headerRemembered === emptyMarker) {
                        // ReportAction variant 0; kind 6 uses variant 1 with the same keys and
                        // arguments.
                        headerRemembered = ReportAction(dayKey, headerTarget, 0)
                        composer.updateRememberedValue(headerRemembered)
                    }
                    val headerAction = headerRemembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val selectedDay = quaternary as MutableState<Any?>
                    val selectedChanged = composer.changed(selectedDay)
                    var selectRemembered = composer.rememberedValue()
                    if (selectedChanged || selectRemembered === emptyMarker) {
                        // ToggleStateLambda variant 14 wraps the selected-day state and is rebuilt
                        // when changed reports a different state object.
                        selectRemembered = ToggleStateLambda(selectedDay, 14)
                        composer.updateRememberedValue(selectRemembered)
                    }
                    val selectAction = selectRemembered as () -> Unit
                    composer.endReplaceGroup()
                    DayTasksHeader(dayMillis, openCount, headerAction, selectAction, composer, 0)
                }
                unit
            }
            4 -> {
                // Overflow menu of the large title bar
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!(primary as List<*>).isEmpty()) {
                    composer.startReplaceGroup(312012931)
                    val viewMode = secondary as String
                    if (viewMode != "calendar") {
                        MenuComponents.viewOptionsButton(0, composer)
                    }
                    // The value returned is tested against the empty marker just as
                    // rememberedValue is; only the pending-delete setter is remembered in this
                    // block.
                    var deleteRemembered = Runtime.endAndStartReplaceGroup(5004770, composer, false)
                    if (deleteRemembered === emptyMarker) {
                        val pendingDelete = quaternary as MutableState<Any?>
                        // SetStateAction variant 7 wraps the pending-delete state. It is not used
                        // directly but handed to FolderMenuAction at the end.
                        deleteRemembered = SetStateAction(pendingDelete, 7)
                        composer.updateRememberedValue(deleteRemembered)
                    }
                    val requestDelete = deleteRemembered as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // Unlike kind 5, the list and all its actions are rebuilt on every
                    // composition; only the delete setter is remembered.
                    val items = ArrayList<MenuDef>()
                    // tertiary is optional. null drops every folder entry and leaves the four
                    // general ones.
                    val folder = tertiary as Project?
                    if (folder != null) {
                        val owner = TaskStore.isOwner(folder)
                        val agendaIcon = PlaceholderIcons.O2_a_2_A()
                        val agendaSelected = viewMode == "agenda"
                        // SettingsClickAction variants 4 to 11 back the folder entries here, and
                        // variant 5 backs the leave entry; kind 5 uses variants 12 to 16 of the
                        // same class.
                        val showAgenda = SettingsClickAction(folder, 4) as () -> Unit
                        items.add(MenuDef("Agenda", agendaIcon, checked = agendaSelected, onClick = showAgenda))
                        val listIcon = PlaceholderIcons.x0_c_2_A()
                        val listSelected = viewMode == "list"
                        val showList = SettingsClickAction(folder, 6) as () -> Unit
                        items.add(MenuDef("Lista", listIcon, checked = listSelected, onClick = showList))
                        val boardIcon = PlaceholderIcons.a_a_2_F()
                        val boardSelected = viewMode == "board"
                        val showBoard = SettingsClickAction(folder, 7) as () -> Unit
                        items.add(MenuDef("Quadro", boardIcon, checked = boardSelected, onClick = showBoard))
                        val calendarIcon = PlaceholderIcons.O2_a_2_l()
                        val calendarSelected = viewMode == "calendar"
                        val showCalendar = SettingsClickAction(folder, 8) as () -> Unit
                        items.add(MenuDef("Calend\u00e1rio", calendarIcon, checked = calendarSelected, onClick = showCalendar))
                        val separatorAction = { }
                        items.add(MenuDef("-", null, checked = false, onClick = separatorAction))
                        // The share entry's label follows folder.shared, while its action is
                        // variant 9 either way.
                        val shareLabel = if (folder.shared) "Pessoas da pasta" else "Compartilhar com amigos"
                        val shareIcon = PlaceholderIcons.O2_a_2_r()
                        val shareAction = SettingsClickAction(folder, 9) as () -> Unit
                        items.add(MenuDef(shareLabel, shareIcon, checked = false, onClick = shareAction))
                        // Entry counts: a folder owned by the user gives 15 entries (four view
                        // modes, separator, share, edit, favorite, separator, sort, completed, new
                        // folder, templates, separator, delete). A folder the user does not own
                        // gives 13, ending with Sair da pasta. No folder gives 4.
                        if (owner) {
                            val editIcon = PlaceholderIcons.k1_c_2_l()
                            val editFolder = SettingsClickAction(folder, 10) as () -> Unit
                            items.add(MenuDef("Editar pasta", editIcon, checked = false, onClick = editFolder))
                            val favorite = folder.favorite
                            val favoriteLabel = if (favorite) "Remover dos favoritos" else "Favoritar"
                            val favoriteIcon = if (favorite) PlaceholderIcons.a_a_2_D() else PlaceholderIcons.d2_D_2_G()
                            val toggleFavorite = SettingsClickAction(folder, 11) as () -> Unit
                            items.add(MenuDef(favoriteLabel, favoriteIcon, checked = false, onClick = toggleFavorite))
                        }
                        val closingSeparatorAction = { }
                        items.add(MenuDef("-", null, checked = false, onClick = closingSeparatorAction))
                    }
                    val sortIcon = PlaceholderIcons.m2_f_2_z()
                    val sortAction = PreferenceResetAction(8) as () -> Unit
                    items.add(MenuDef("Ordenar e filtrar", sortIcon, checked = false, onClick = sortAction))
                    // The label follows Settings.showCompleted at composition time; the action is
                    // PreferenceResetAction variant 5.
                    val completedLabel = if (Settings.showCompleted) "Ocultar conclu\u00eddas" else "Mostrar conclu\u00eddas"
                    val completedIcon = PlaceholderIcons.d2_D_2_w()
                    val toggleCompleted = PreferenceResetAction(5) as () -> Unit
                    items.add(MenuDef(completedLabel, completedIcon, checked = false, onClick = toggleCompleted))
                    val newFolderIcon = PlaceholderIcons.m2_f_2_o()
                    val newFolderAction = PreferenceResetAction(6) as () -> Unit
                    items.add(MenuDef("Nova pasta", newFolderIcon, checked = false, onClick = newFolderAction))
                    // Built once, then cached for later menus
                    val libraryAddIcon = Icons.Filled.LibraryAdd
                    val templatesAction = PreferenceResetAction(7) as () -> Unit
                    items.add(MenuDef("Modelos de pasta", libraryAddIcon, checked = false, onClick = templatesAction))
                    // The closing section is added only when there is a folder: a separator, then
                    // the delete entry for owners or the leave entry for others. Ownership is
                    // asked of TaskStore again here rather than reusing owner.
                    if (folder != null) {
                        val separatorAction = { }
                        items.add(MenuDef("-", null, checked = false, onClick = separatorAction))
                        if (TaskStore.isOwner(folder)) {
                            val deleteIcon = PlaceholderIcons.O2_a_2_n()
                            // FolderMenuAction receives variant 14, the pending-delete setter and
                            // the folder.
                            val deleteFolder = FolderMenuAction(14, requestDelete, folder)
                            items.add(MenuDef("Excluir pasta", deleteIcon, destructive = true, onClick = deleteFolder))
                        } else {
                            val leaveIcon = PlaceholderIcons.e2_u_2_t()
                            val leaveFolder = SettingsClickAction(folder, 5) as () -> Unit
                            items.add(MenuDef("Sair da pasta", leaveIcon, destructive = true, onClick = leaveFolder))
                        }
                    }
                    // Reached only when primary is non-empty; the list goes in as built, with
                    // false.
                    MenuComponents.overflowMenu(items, false, composer, 48)
                }
                unit
            }
            5 -> folderTopBarActions(receiver, composerArg, changed)
            6 -> dateHeaderItem(receiver, composerArg, changed)
            7 -> folderPickerMenu(receiver, composerArg, changed)
            else -> {
                // Comment card with the author's avatar and a long-press menu
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer box fills the width with 16 dp horizontal and 4 dp vertical
                    // padding, and places its children at top start.
                    val fullWidth = emptyModifier.fillMaxWidth(1.0f)
                    val horizontalPadding = 16f
                    val padded = fullWidth.padding(horizontal = horizontalPadding.dp, vertical = 4f.dp)
                    val boxPolicy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = UiNodes.materializeModifier(composer, padded)
                    val nodeFactory = UiNodes.Constructor
                    // The node sequence used for the kind-0 handle opens three nested nodes here:
                    // the box, the row and the column. Each is closed by its own endNode,
                    // innermost first.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodes.SetMeasurePolicy
                    UiNodes.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = UiNodes.SetResolvedCompositionLocals
                    UiNodes.set(composer, boxLocals, setLocals)
                    val setKeyHash = UiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        UiNodes.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodes.SetModifier
                    UiNodes.set(composer, boxModifier, setModifier)
                    // The same 16 dp value is reused as the corner radius. The clip comes before
                    // the background, so the surface color is painted inside the rounded shape.
                    val cardModifier = emptyModifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(horizontalPadding.dp))
                        .background(AppTheme.colors(composer).surface, RectangleShape)
                    composer.startReplaceGroup(-1746271574)
                    val view = primary as View
                    val viewChanged = composer.changedInstance(view)
                    val comment = secondary as TaskComment
                    val changedAny = viewChanged or composer.changed(comment)
                    var openRemembered = composer.rememberedValue()
                    val openMenuId = tertiary as MutableState<String?>
                    // The long-press action is rebuilt when the view instance or the comment
                    // (compared by equality) changes; openMenuId is captured but not part of the
                    // key.
                    if (changedAny || openRemembered === emptyMarker) {
                        // CommentClickAction receives the view, the comment, the open-menu state
                        // and variant 19.
                        openRemembered = CommentClickAction(view, comment, openMenuId, 19)
                        composer.updateRememberedValue(openRemembered)
                    }
                    val openMenuAction = openRemembered as () -> Unit
                    // A no-op is created once and passed as onClick, so a short tap does nothing
                    // and only a long press runs the open action.
                    var idleRemembered = Runtime.endAndStartReplaceGroup(1849434622, composer, false)
                    if (idleRemembered === emptyMarker) {
                        idleRemembered = { }
                        composer.updateRememberedValue(idleRemembered)
                    }
                    val idleAction = idleRemembered as () -> Unit
                    composer.endReplaceGroup()
                    // padding comes after combinedClickable, so the clickable area covers the
                    // whole card, including its 12 dp inner padding.
                    val clickable = cardModifier.combinedClickable(onLongClick = openMenuAction, onClick = idleAction).padding(12f.dp)
                    // The row aligns its children at the top: avatar, 10 dp spacer, then the
                    // weighted column.
                    val rowPolicy: MeasurePolicy = Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = UiNodes.materializeModifier(composer, clickable)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, rowPolicy, setMeasurePolicy)
                    UiNodes.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        UiNodes.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    UiNodes.set(composer, rowModifier, setModifier)
                    // The avatar comes from SessionManager's current user, not from the comment.
                    // Without a profile it shows "Eu" in "orange"; its size is 30.
                    val profile = SessionManager.user.value as UserProfile?
                    UiComponents.avatar(
                        if (profile != null) profile.name else "Eu", if (profile != null) profile.color else "orange", 30f, null, null, composer,
                        384, 24
                    )
                    Foundation.Spacer(composer, Modifier.width(10f.dp))
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the column take all the width the row has left
                    // after the avatar and spacer, so long comment text wraps within the card.
                    val element = Foundation.LayoutWeightElement(1.0f, true)
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = UiNodes.materializeModifier(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, columnPolicy, setMeasurePolicy)
                    UiNodes.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        UiNodes.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    UiNodes.set(composer, columnModifier, setModifier)
                    // The first line is the comment date formatted with its time, at 12 sp in the
                    // theme's secondary color.
                    Material3.Text(
                        DateLabels.formatDateWithTime(comment.date, true), null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(12), null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 3072, 0, 131058
                    )
                    val bodyColor = AppTheme.colors(composer).text.value.toLong()
                    val bodySize = UiUnits.sp(15)
                    // The comment body follows at 15 sp in the theme's text color.
                    Material3.Text(
                        comment.text, null, bodyColor, bodySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                        131058
                    )
                    // These close the column and the row. The box opened earlier is closed by the
                    // endNode after the menu.
                    composer.endNode()
                    composer.endNode()
                    // Only the comment whose id equals openMenuId shows its menu, and the state
                    // holds one id, so at most one card sharing that state has its menu open. With
                    // openMenuId "c1", the card for "c1" opens and the others stay closed; null
                    // closes them all.
                    val menuOpen = (openMenuId.value as String?) == comment.id
                    composer.startReplaceGroup(5004770)
                    var dismissRemembered = composer.rememberedValue()
                    if (dismissRemembered === emptyMarker) {
                        // DismissAction variant 17 wraps the same state and is created once, with
                        // no key.
                        dismissRemembered = DismissAction(openMenuId, 17)
                        composer.updateRememberedValue(dismissRemembered)
                    }
                    val dismissMenu = dismissRemembered as () -> Unit
                    composer.endReplaceGroup()
                    val taskId = quaternary as String
                    // The menu is emitted inside the box after the row is closed, so it is
                    // positioned against the card's box. Its content, MenuContentLambda, gets the
                    // task id, the comment and the open-menu state.
                    Material3.DropdownMenu(
                        menuOpen, dismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        Runtime.rememberComposableLambda(-278649782, MenuContentLambda(taskId, comment, openMenuId), composer), composer, 48, 2044
                    )
                    // Closes the outer box opened at the start of this branch.
                    composer.endNode()
                }
                unit
            }
        }
    }

    /**
     * The helper works on the same kind of String page state that the kind-1 menu reads.
     */
    companion object {
        /** Returns the task menu to its main page and runs [action]. */
        @JvmStatic
        fun setMainAndRun(action: () -> Unit, menuState: MutableState<String>) {
            // The page is set before action runs. If action writes menuState itself, its value is
            // the one that stays; if action throws, the page has already been reset to main.
            menuState.value = "main"
            action.invoke()
        }
    }
}
