package app.alarm

import A.Z_2
import J3.Q_2
import R.R0_2
import R.s1_2
import V.S_2
import V.X_2
import V.i0_2
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import callbacks.TaskMenuCallback
import common.CommentClickAction
import common.FolderSelectAction
import common.SelectedMarker
import components.ColorPalette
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
import components.TaskMenuContent
import app.screens.ThemeKt
import components.UserAvatar
import data.Comment
import data.DateFormats
import data.Folder
import data.Session
import data.Task
import data.TaskPreferences
import app.model.TaskStore
import app.model.UserProfile
import folders.FolderViewAction
import app.settings.PreferenceAction
import folders.PreferenceResetAction
import folders.SetStateAction
import app.settings.ToggleStateLambda
import menus.DateHeaderAction
import menus.MenuComponents
import app.calendar.MenuItemDef
import pickers.DismissAction
import pickers.FolderPickerContent
import pickers.PickerStyle

/**
 * Composable content blocks used by the task screens; [kind] selects which block is drawn.
 */
class TaskScreenContent : w3.f_2 {
    /**
     * The values 0 to 7 pick a branch in d; any other value draws the comment card.
     */
    @JvmField
    val kind: Int

    /**
     * What primary to quaternary hold depends on kind; each branch casts them to its own types.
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
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Shortcut for kind 1. The arguments are stored in a different order from their parameter
     * order, so the kind 1 branch finds the task in primary, the context in secondary, the menu
     * state in tertiary and onDismiss in quaternary. Keep this mapping if that branch's casts
     * change.
     */
    constructor(task: Task?, onDismiss: w3.a_2?, context: Context?, menuState: X_2?) {
        kind = 1
        primary = task
        quaternary = onDismiss
        secondary = context
        tertiary = menuState
    }

    /**
     * Kind 5: top bar for a folder screen. primary is the view mode, secondary the folder or null,
     * tertiary the new-task target and quaternary the state used by the delete entry.
     */
    private fun folderTopBarActions(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as V.o_2
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.B()) {
            composer.R()
        } else {
            composer.X(-2053860815)
            val viewMode = primary as String
            // The view options button is left out in calendar mode.
            if (viewMode != "calendar") {
                MenuComponents.viewOptionsButton(0, composer)
            }
            composer.p(false)
            val emptyMarker: S_2 = V.k_2.a
            val folder = secondary as Folder?
            if (folder != null) {
                composer.X(754943434)
                val owner = TaskStore.isFolderOwner(folder)
                val listIcon = x0.c_2.A()
                val listSelected = viewMode == "list"
                composer.X(5004770)
                val listChanged = composer.i(folder)
                var listRemembered = composer.L()
                // Each view entry's action is rebuilt only when the folder changes, so an action
                // never stays bound to a folder that is no longer shown.
                if (listChanged || listRemembered === emptyMarker) {
                    listRemembered = FolderViewAction(folder, 12)
                    composer.h0(listRemembered)
                }
                val showList = listRemembered as w3.a_2
                composer.p(false)
                val listItem = MenuItemDef("Lista", listIcon, listSelected, showList, 4)
                val boardIcon = a.a_2.F()
                val boardSelected = viewMode == "board"
                composer.X(5004770)
                val boardChanged = composer.i(folder)
                var boardRemembered = composer.L()
                if (boardChanged || boardRemembered === emptyMarker) {
                    boardRemembered = FolderViewAction(folder, 13)
                    composer.h0(boardRemembered)
                }
                val showBoard = boardRemembered as w3.a_2
                composer.p(false)
                val boardItem = MenuItemDef("Quadro", boardIcon, boardSelected, showBoard, 4)
                val calendarIcon = O2.a_2.l()
                val calendarSelected = viewMode == "calendar"
                composer.X(5004770)
                val calendarChanged = composer.i(folder)
                var calendarRemembered = composer.L()
                if (calendarChanged || calendarRemembered === emptyMarker) {
                    calendarRemembered = FolderViewAction(folder, 14)
                    composer.h0(calendarRemembered)
                }
                val showCalendar = calendarRemembered as w3.a_2
                composer.p(false)
                val calendarItem = MenuItemDef("Calend\u00e1rio", calendarIcon, calendarSelected, showCalendar, 4)
                composer.X(1849434622)
                var separatorRemembered = composer.L()
                // The separator's action has no inputs, so it is cached with no keys.
                if (separatorRemembered === emptyMarker) {
                    separatorRemembered = K1.a_2(8)
                    composer.h0(separatorRemembered)
                }
                val separatorAction = separatorRemembered as w3.a_2
                composer.p(false)
                // The list returned here must accept add, because owner entries and the completed
                // toggle are appended after the four fixed entries.
                val items = k3.o_2.G(
                    listItem,
                    boardItem,
                    calendarItem,
                    MenuItemDef("-", null, false, separatorAction, 14)
                )
                // This X call and the p(false) after the if run whether owner is true or not. Keep
                // them outside the condition.
                composer.X(-2053839377)
                if (owner) {
                    val editIcon = k1.c_2.l()
                    composer.X(5004770)
                    val editChanged = composer.i(folder)
                    var editRemembered = composer.L()
                    if (editChanged || editRemembered === emptyMarker) {
                        editRemembered = FolderViewAction(folder, 15)
                        composer.h0(editRemembered)
                    }
                    val editFolder = editRemembered as w3.a_2
                    composer.p(false)
                    items.add(MenuItemDef("Editar pasta", editIcon, false, editFolder, 12))
                    val favorite = folder.favorite
                    val favoriteLabel = if (favorite) "Remover dos favoritos" else "Favoritar"
                    val favoriteIcon = if (favorite) a.a_2.D() else d2.D_2.G()
                    composer.X(5004770)
                    val favoriteChanged = composer.i(folder)
                    var favoriteRemembered = composer.L()
                    if (favoriteChanged || favoriteRemembered === emptyMarker) {
                        favoriteRemembered = FolderViewAction(folder, 16)
                        composer.h0(favoriteRemembered)
                    }
                    val toggleFavorite = favoriteRemembered as w3.a_2
                    composer.p(false)
                    items.add(MenuItemDef(favoriteLabel, favoriteIcon, false, toggleFavorite, 12))
                }
                composer.p(false)
                // The label follows the preference each time this is drawn, while the cached
                // toggle behind it has no keys.
                val completedLabel = if (TaskPreferences.showCompleted()) "Ocultar conclu\u00eddas" else "Mostrar conclu\u00eddas"
                val completedIcon = d2.D_2.w()
                composer.X(1849434622)
                var completedRemembered = composer.L()
                if (completedRemembered === emptyMarker) {
                    completedRemembered = PreferenceResetAction(11)
                    composer.h0(completedRemembered)
                }
                val toggleCompleted = completedRemembered as w3.a_2
                composer.p(false)
                items.add(MenuItemDef(completedLabel, completedIcon, false, toggleCompleted, 12))
                composer.X(-2053819598)
                if (owner) {
                    val deleteIcon = O2.a_2.n()
                    composer.X(5004770)
                    var deleteRemembered = composer.L()
                    // Cached with no keys, so a later quaternary is not picked up by this slot.
                    if (deleteRemembered === emptyMarker) {
                        deleteRemembered = ToggleStateLambda(quaternary as X_2, 15)
                        composer.h0(deleteRemembered)
                    }
                    val deleteFolder = deleteRemembered as w3.a_2
                    composer.p(false)
                    items.add(MenuItemDef("Excluir pasta", deleteIcon, false, deleteFolder, 8))
                }
                composer.p(false)
                MenuComponents.overflowMenu(items, false, composer, 48)
                composer.p(false)
            } else {
                // Without a folder, the menu falls back to k3.v_2.f and is passed true instead of
                // false.
                composer.X(-2053813424)
                MenuComponents.overflowMenu(k3.v_2.f, true, composer, 54)
                composer.p(false)
            }
            val addIcon = O2.a_2.i()
            val accent = ThemeKt.colors(composer).accent
            composer.X(5004770)
            val newTaskTarget = tertiary as String
            // Keyed on the target string, so a new target rebuilds the add action.
            val targetChanged = composer.g(newTaskTarget)
            var addRemembered = composer.L()
            if (targetChanged || addRemembered === emptyMarker) {
                addRemembered = PreferenceAction(newTaskTarget, 6)
                composer.h0(addRemembered)
            }
            val addTask = addRemembered as w3.a_2
            composer.p(false)
            c1.q_2.e(addIcon, "Nova tarefa", accent, addTask, composer, 48, 0)
        }
        return j3.n_2.a
    }

    /**
     * Kind 6: the header for one day. It shows the number of open tasks in secondary, which must
     * be a List whose every element is a Task.
     */
    private fun dateHeaderItem(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as V.o_2
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.B()) {
            composer.R()
        } else {
            val dayKey = primary as Long
            val dayMillis: Long = dayKey
            val tasks = secondary as List<*>
            var openCount: Int
            // An empty list gives a count of 0.
            if (tasks.isEmpty()) {
                openCount = 0
            } else {
                val iterator = tasks.iterator()
                openCount = 0
                while (iterator.hasNext()) {
                    // Only incomplete tasks are counted. The inner call is reached only if the
                    // counter wraps past Int.MAX_VALUE.
                    if (!(iterator.next() as Task).completed && ++openCount < 0) {
                        k3.o_2.I()
                    }
                }
            }
            composer.X(-1633490746)
            val dayChanged = composer.g(dayKey)
            val headerTarget = tertiary as String
            // Rebuilt when either the day or the target string changes.
            val headerChanged = dayChanged or composer.g(headerTarget)
            var headerRemembered = composer.L()
            val emptyMarker: S_2 = V.k_2.a
            if (headerChanged || headerRemembered === emptyMarker) {
                headerRemembered = DateHeaderAction(dayKey, headerTarget, 1)
                composer.h0(headerRemembered)
            }
            val headerAction = headerRemembered as w3.a_2
            composer.p(false)
            composer.X(5004770)
            val onDaySelected = quaternary as w3.c_2
            // Keyed on the callback, so a new onDaySelected replaces the cached action.
            val selectChanged = composer.g(onDaySelected)
            var selectRemembered = composer.L()
            if (selectChanged || selectRemembered === emptyMarker) {
                selectRemembered = SettingsNavigationAction(onDaySelected, 24)
                composer.h0(selectRemembered)
            }
            val selectAction = selectRemembered as w3.a_2
            composer.p(false)
            MenuComponents.dateHeader(dayMillis, openCount, headerAction, selectAction, composer, 0)
        }
        return j3.n_2.a
    }

    /**
     * Kind 7: the folder picker. It shows an all-folders row and then one row per folder. primary
     * is the selection, secondary the expanded state, tertiary the filter state and quaternary the
     * picker style.
     */
    private fun folderPickerMenu(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as V.o_2
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.B()) {
            composer.R()
        } else {
            val allFoldersText = FolderPickerContent.allFoldersText
            composer.X(-1746271574)
            var allRemembered = composer.L()
            val emptyMarker: S_2 = V.k_2.a
            val filterState = tertiary as X_2
            val selection = primary as X_2
            val expanded = secondary as X_2
            // The all-folders action has no keys, so it keeps the three states from its first
            // build.
            if (allRemembered === emptyMarker) {
                allRemembered = FolderSelectAction(selection, expanded, filterState, 3)
                composer.h0(allRemembered)
            }
            val selectAll = allRemembered as w3.a_2
            composer.p(false)
            R.n_2.b(allFoldersText, selectAll, null, FolderPickerContent.allFoldersIcon, null, false, null, null, composer, 3126, 500)
            // With no folders, only the all-folders row is drawn.
            for (folder in TaskStore.folders() as List<Folder>) {
                val folderName = d0.j_2.d(-387710048, FolderActions(folder, 6), composer)
                composer.X(-1224400529)
                val folderChanged = composer.i(folder)
                var selectRemembered = composer.L()
                // Keyed on the folder only. The selection, expanded and filter states captured at
                // the first build stay in use for that row.
                if (folderChanged || selectRemembered === emptyMarker) {
                    selectRemembered = TaskMenuCallback(folder, selection, expanded, filterState, 10)
                    composer.h0(selectRemembered)
                }
                val selectFolder = selectRemembered as w3.a_2
                composer.p(false)
                R.n_2.b(
                    folderName, selectFolder, null, d0.j_2.d(-1954454851, FolderActions(folder, 7), composer),
                    d0.j_2.d(386608412, ScreenLambda(12, quaternary as PickerStyle, folder), composer), false, null, null,
                    composer, 27654, 484
                )
            }
        }
        return j3.n_2.a
    }

    /**
     * Draws the block chosen by kind. Kinds 0 to 7 have their own branches, and every other value,
     * negatives included, draws the comment card. A wrong type in any slot fails its cast only
     * when that kind is drawn.
     */
    override fun d(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val emptyModifier = h0.o_2.a
        val unit = j3.n_2.a
        val emptyMarker: S_2 = V.k_2.a
        return when (this.kind) {
            0 -> {
                // Swipe-to-complete handle laid over the task row
                val scope = receiver as androidx.compose.foundation.layout.b_2
                val composer = composerArg as V.o_2
                val changedFlags = (changed as Number).toInt()
                // When the bits under 6 are unset, they are filled in as 4 or 2 from the scope
                // check. That is why this branch tests 0x13 against 18 while the other kinds test
                // 0x11 against 16.
                val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.g(scope)) 4 else 2) else changedFlags
                if ((flags and 0x13) == 18 && composer.B()) {
                    composer.R()
                } else {
                    val handleSize = 56f
                    val density = primary as c1.e_2
                    val handleSizePx = density.P(handleSize)
                    val paddingPx = density.P(4f)
                    val constraints = scope.b
                    val maxWidthDp: Float
                    if (c1.c_2.d(constraints)) {
                        val maxWidth = c1.c_2.h(constraints)
                        maxWidthDp = scope.a.o0(maxWidth)
                    } else {
                        maxWidthDp = Float.POSITIVE_INFINITY
                    }
                    // The handle's travel is the row width minus the handle and one padding on
                    // each side. If P gives 1000 for the width, 168 for the handle and 12 for the
                    // padding, maxOffset is 1000 - 168 - 24 = 808.
                    var maxOffset = density.P(maxWidthDp) - handleSizePx - 2 * paddingPx
                    // Floored at 1 so the division below never gets zero or a negative divisor,
                    // even when the row is narrower than the handle plus its padding.
                    if (maxOffset < 1.0f) {
                        maxOffset = 1.0f
                    }
                    val offset = secondary as t.c_2
                    // The offset is divided by the travel and passed with bounds 0 and 1. With the
                    // numbers above, an offset of 404 gives 0.5.
                    val progress = a.a_2.j((offset.d() as Number).toFloat() / maxOffset, 0.0f, 1.0f)
                    val baseColor = o0.t_2.c
                    val hintColor = o0.t_2.c(0.85f, baseColor)
                    val hintFontSize = c1.w_2.B(16)
                    val hintWeight = U0.k_2.k
                    val centerStart = h0.c_2.j
                    // The hint's modifier receives 1 - progress. It is 1 while the handle rests
                    // and reaches 0 once the handle has travelled the full maxOffset.
                    s1_2.b(
                        "Deslize para concluir",
                        c1.w_2.r(
                            androidx.compose.foundation.layout.c_2.j(
                                androidx.compose.foundation.layout.a_2.a.a(emptyModifier, centerStart),
                                40f, 0.0f, 0.0f, 0.0f, 14
                            ), 1.0f - progress
                        ), hintColor, hintFontSize, hintWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 200070, 0, 131024
                    )
                    composer.X(-1633490746)
                    // Rebuilt when the padding or the offset object changes. Otherwise the earlier
                    // SwipeOffset and the padding it was built with stay in use.
                    val offsetChanged = composer.d(paddingPx) or composer.i(offset)
                    var offsetRemembered = composer.L()
                    if (offsetChanged || offsetRemembered === emptyMarker) {
                        offsetRemembered = SwipeOffset(paddingPx, offset)
                        composer.h0(offsetRemembered)
                    }
                    val offsetProvider = offsetRemembered as w3.c_2
                    composer.p(false)
                    val handleModifier = androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.c_2.b(offsetProvider), handleSize
                    )
                    val shape = H.e_2.a
                    val swipeStart = ColorPalette.swipeStart
                    val shadowed = c1.b_2.l(c1.o_2.y(handleModifier, 12f, shape, 0L, swipeStart, 12), shape)
                    val swipeEnd = ColorPalette.swipeEnd
                    val background = androidx.compose.foundation.a_2.a(
                        shadowed, c.C_2.n(k3.m_2.G(o0.t_2(swipeStart), o0.t_2(swipeEnd)))
                    )
                    composer.X(-1224400529)
                    val dragChanged1 = composer.i(offset) or composer.d(maxOffset)
                    val coroutineScope = tertiary as G3.v_2
                    val dragChanged2 = dragChanged1 or composer.i(coroutineScope)
                    val onComplete = quaternary as w3.a_2
                    val dragChanged = dragChanged2 or composer.g(onComplete)
                    var dragRemembered = composer.L()
                    // The keys cover offset, maxOffset, the coroutine scope and onComplete. A new
                    // track length therefore yields a new handler instead of one built with the
                    // old maxOffset.
                    if (dragChanged || dragRemembered === emptyMarker) {
                        dragRemembered = SwipeDragHandler(offset, maxOffset, coroutineScope, onComplete)
                        composer.h0(dragRemembered)
                    }
                    val dragHandler = dragRemembered as PointerInputEventHandler
                    composer.p(false)
                    val dragModifier = z0.z_2.a(background, maxOffset, dragHandler)
                    composer.X(5004770)
                    val completeChanged = composer.g(onComplete)
                    var tapRemembered = composer.L()
                    if (completeChanged || tapRemembered === emptyMarker) {
                        // Keyed on onComplete alone, so a new completion callback replaces the tap
                        // handler.
                        tapRemembered = E.i_2(onComplete, 3)
                        composer.h0(tapRemembered)
                    }
                    val tapHandler = tapRemembered as PointerInputEventHandler
                    composer.p(false)
                    val tapModifier = z0.z_2.a(dragModifier, unit, tapHandler)
                    val boxPolicy = A.o_2.d(centerStart, false)
                    val keyHash = composer.P
                    val localMap: i0_2 = composer.m()
                    val boxModifier = h0.a_2.c(composer, tapModifier)
                    val nodeFactory = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, boxPolicy, F0.h_2.e)
                    V.b_2.w(composer, localMap, F0.h_2.d)
                    val setKeyHash = F0.h_2.f
                    if (composer.O || composer.L() != keyHash) {
                        s.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    V.b_2.w(composer, boxModifier, F0.h_2.c)
                    R.J_2.a(
                        O2.a_2.m(), "Concluir", androidx.compose.foundation.layout.d_2.l(emptyModifier, 28f), baseColor,
                        composer, 3504, 0
                    )
                    composer.p(true)
                }
                unit
            }
            1 -> {
                // Task context menu; the menu state selects the main, "priority" or "move" page
                val composer = composerArg as V.o_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val menuState = tertiary as X_2
                    // Any value other than "priority" or "move", null included, shows the main
                    // page.
                    val mode = menuState.value as String?
                    val isPriority = mode == "priority"
                    val onDismiss = quaternary as w3.a_2
                    val task = primary as Task
                    if (isPriority) {
                        composer.X(-283133535)
                        // One row per value from the iterator built with (1, 4, 1). Each row's
                        // handler is keyed on the task, that value and onDismiss, so rows never
                        // share a handler.
                        val iterator = B3.d_2(1, 4, 1).iterator() as B3.c_2
                        while (iterator.h) {
                            val priority = iterator.a()
                            val priorityText = d0.j_2.d(331368656, PriorityLabel(priority, 0), composer)
                            composer.X(-1224400529)
                            val changedAny = composer.i(task) or composer.e(priority) or composer.g(onDismiss)
                            var priorityRemembered = composer.L()
                            if (changedAny || priorityRemembered === emptyMarker) {
                                priorityRemembered = TaskMenuAction(priority, 1, task, onDismiss, menuState)
                                composer.h0(priorityRemembered)
                            }
                            val setPriority = priorityRemembered as w3.a_2
                            composer.p(false)
                            R.n_2.b(
                                priorityText, setPriority, null, d0.j_2.d(-1108103123, PriorityLabel(priority, 1), composer),
                                d0.j_2.d(-156271284, PriorityCheckIcon(task, priority, 0), composer), false, null, null,
                                composer, 27654, 484
                            )
                        }
                        composer.p(false)
                    } else if (mode == "move") {
                        composer.X(-282640511)
                        val backText = TaskMenuContent.moveBackText
                        composer.X(-1746271574)
                        val changedAny = composer.i(task) or composer.g(onDismiss)
                        var backRemembered = composer.L()
                        if (changedAny || backRemembered === emptyMarker) {
                            backRemembered = TaskActionHandler(task, onDismiss, menuState, 1)
                            composer.h0(backRemembered)
                        }
                        val backAction = backRemembered as w3.a_2
                        composer.p(false)
                        R.n_2.b(backText, backAction, null, TaskMenuContent.moveBackIcon, null, false, null, null, composer, 3078, 500)
                        // Every folder from TaskStore is listed, including the one the task is
                        // already in. The keys include the folder, so each row keeps its own
                        // handler.
                        for (folder in TaskStore.folders() as List<Folder>) {
                            val folderName = d0.j_2.d(1659777565, FolderActions(folder, 0), composer)
                            composer.X(-1224400529)
                            val folderChanged = composer.i(task) or composer.i(folder) or composer.g(onDismiss)
                            var moveRemembered = composer.L()
                            if (folderChanged || moveRemembered === emptyMarker) {
                                moveRemembered = TaskMenuCallback(task, folder, onDismiss, menuState, 3)
                                composer.h0(moveRemembered)
                            }
                            val moveAction = moveRemembered as w3.a_2
                            composer.p(false)
                            R.n_2.b(
                                folderName, moveAction, null, d0.j_2.d(878436282, FolderActions(folder, 1), composer),
                                d0.j_2.d(2049644953, FolderIconContent(task, folder, 0), composer), false, null, null,
                                composer, 27654, 484
                            )
                        }
                        composer.p(false)
                    } else {
                        composer.X(-281842540)
                        val completeText = d0.j_2.d(1600370815, TaskListLambda(task, 1), composer)
                        composer.X(-1746271574)
                        val completeChanged = composer.i(task) or composer.g(onDismiss)
                        var completeRemembered = composer.L()
                        if (completeChanged || completeRemembered === emptyMarker) {
                            completeRemembered = TaskActionHandler(task, onDismiss, menuState, 2)
                            composer.h0(completeRemembered)
                        }
                        val completeAction = completeRemembered as w3.a_2
                        composer.p(false)
                        R.n_2.b(completeText, completeAction, null, TaskMenuContent.completeIcon, null, false, null, null, composer, 3078, 500)
                        val editText = TaskMenuContent.editText
                        composer.X(-1746271574)
                        val editChanged = composer.g(onDismiss) or composer.i(task)
                        var editRemembered = composer.L()
                        if (editChanged || editRemembered === emptyMarker) {
                            editRemembered = TaskActionHandler(task, onDismiss, menuState, 3)
                            composer.h0(editRemembered)
                        }
                        val editAction = editRemembered as w3.a_2
                        composer.p(false)
                        R.n_2.b(editText, editAction, null, TaskMenuContent.editIcon, null, false, null, null, composer, 3078, 500)
                        val duplicateText = TaskMenuContent.duplicateText
                        composer.X(-1746271574)
                        val duplicateChanged = composer.g(onDismiss) or composer.i(task)
                        var duplicateRemembered = composer.L()
                        if (duplicateChanged || duplicateRemembered === emptyMarker) {
                            duplicateRemembered = TaskActionHandler(task, onDismiss, menuState, 4)
                            composer.h0(duplicateRemembered)
                        }
                        val duplicateAction = duplicateRemembered as w3.a_2
                        composer.p(false)
                        R.n_2.b(duplicateText, duplicateAction, null, TaskMenuContent.duplicateIcon, null, false, null, null, composer, 3078, 500)
                        val moveText = TaskMenuContent.moveText
                        // Cached with no keys, so this entry keeps the menuState from its first
                        // build.
                        composer.X(5004770)
                        var moveRemembered = composer.L()
                        if (moveRemembered === emptyMarker) {
                            moveRemembered = MenuModeAction(menuState, 2)
                            composer.h0(moveRemembered)
                        }
                        val openMove = moveRemembered as w3.a_2
                        composer.p(false)
                        R.n_2.b(moveText, openMove, null, TaskMenuContent.moveIcon, null, false, null, null, composer, 3126, 500)
                        // This X call and the p(false) after the if run whether or not the user
                        // owns the task.
                        composer.X(960761161)
                        // Only the task's owner gets the entry that opens the priority page.
                        if (TaskStore.isTaskOwner(task)) {
                            val priorityText = TaskMenuContent.priorityText
                            composer.X(5004770)
                            var priorityRemembered = composer.L()
                            if (priorityRemembered === emptyMarker) {
                                priorityRemembered = MenuModeAction(menuState, 3)
                                composer.h0(priorityRemembered)
                            }
                            val openPriority = priorityRemembered as w3.a_2
                            composer.p(false)
                            R.n_2.b(priorityText, openPriority, null, TaskMenuContent.priorityIcon, null, false, null, null, composer, 3126, 500)
                        }
                        composer.p(false)
                        val archiveText = TaskMenuContent.archiveText
                        composer.X(-1746271574)
                        val archiveChanged = composer.g(onDismiss) or composer.i(task)
                        var archiveRemembered = composer.L()
                        if (archiveChanged || archiveRemembered === emptyMarker) {
                            archiveRemembered = TaskActionHandler(task, onDismiss, menuState, 5)
                            composer.h0(archiveRemembered)
                        }
                        val archiveAction = archiveRemembered as w3.a_2
                        composer.p(false)
                        R.n_2.b(archiveText, archiveAction, null, TaskMenuContent.archiveIcon, null, false, null, null, composer, 3078, 500)
                        val shareText = TaskMenuContent.shareText
                        composer.X(-1224400529)
                        val context = secondary as Context
                        val shareChanged = composer.i(context) or composer.i(task) or composer.g(onDismiss)
                        var shareRemembered = composer.L()
                        if (shareChanged || shareRemembered === emptyMarker) {
                            shareRemembered = TaskMenuCallback(context, task, onDismiss, menuState, 2)
                            composer.h0(shareRemembered)
                        }
                        val shareAction = shareRemembered as w3.a_2
                        composer.p(false)
                        R.n_2.b(shareText, shareAction, null, TaskMenuContent.shareIcon, null, false, null, null, composer, 3078, 500)
                        R0_2.c(null, 0.0f, 0L, composer, 0, 7)
                        // True when the user owns the task or the task's folder is shared
                        val ownerOrShared: Boolean
                        if (!TaskStore.isTaskOwner(task)) {
                            // A folderId that matches no folder counts as neither owned nor
                            // shared.
                            val folder = TaskStore.findFolder(task.folderId)
                            if (folder == null || !folder.shared) {
                                ownerOrShared = false
                            } else {
                                ownerOrShared = true
                            }
                        } else {
                            ownerOrShared = true
                        }
                        // The last entry's text and icon come from TaskExitDialog with the same
                        // flag, so they always switch together.
                        val lastText = d0.j_2.d(640690819, TaskExitDialog(0, ownerOrShared), composer)
                        composer.X(-1746271574)
                        val lastChanged = composer.g(onDismiss) or composer.i(task)
                        var lastRemembered = composer.L()
                        if (lastChanged || lastRemembered === emptyMarker) {
                            lastRemembered = TaskActionHandler(task, onDismiss, menuState, 0)
                            composer.h0(lastRemembered)
                        }
                        val lastAction = lastRemembered as w3.a_2
                        composer.p(false)
                        R.n_2.b(
                            lastText, lastAction, null, d0.j_2.d(-69162656, TaskExitDialog(1, ownerOrShared), composer), null, false, null, null,
                            composer, 3078, 500
                        )
                        composer.p(false)
                    }
                }
                unit
            }
            2 -> {
                // Simple dropdown of (label, action) pairs
                val composer = composerArg as V.o_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    // Each option's f is read as the label and its g as the action. An option with
                    // other element types fails these casts.
                    for (option in primary as List<j3.g_2<*, *>>) {
                        val label = option.f as String
                        val action = option.g as w3.a_2
                        val labelText = d0.j_2.d(-1036752602, LabelTextLambda(label, 5), composer)
                        composer.X(-1633490746)
                        // Only the action is a key. The expanded state captured at the first build
                        // is kept while the action stays the same.
                        val actionChanged = composer.g(action)
                        var optionRemembered = composer.L()
                        if (actionChanged || optionRemembered === emptyMarker) {
                            val expanded = secondary as X_2
                            optionRemembered = StateUpdateAction(action, expanded, 4)
                            composer.h0(optionRemembered)
                        }
                        val optionAction = optionRemembered as w3.a_2
                        composer.p(false)
                        val selectedOption = tertiary as String
                        val optionStyle = quaternary as String
                        R.n_2.b(
                            labelText, optionAction, null, null,
                            d0.j_2.d(-762329558, SelectedMarker(label, selectedOption, optionStyle, 3), composer), false, null,
                            null, composer, 24582, 492
                        )
                    }
                }
                unit
            }
            3 -> {
                val composer = composerArg as V.o_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    // Kind 3 draws the same header as kind 6 with three differences. secondary
                    // must be an ArrayList, the header action is built with 0 instead of 1, and
                    // selecting a day goes through the state in quaternary instead of a callback.
                    val dayKey = primary as Long
                    val dayMillis: Long = dayKey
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
                            if (!(item as Task).completed && ++openCount < 0) {
                                k3.o_2.I()
                            }
                        }
                    }
                    composer.X(-1633490746)
                    val dayChanged = composer.g(dayKey)
                    val headerTarget = tertiary as String
                    val headerChanged = dayChanged or composer.g(headerTarget)
                    var headerRemembered = composer.L()
                    if (headerChanged || headerRemembered === emptyMarker) {
                        headerRemembered = DateHeaderAction(dayKey, headerTarget, 0)
                        composer.h0(headerRemembered)
                    }
                    val headerAction = headerRemembered as w3.a_2
                    composer.p(false)
                    composer.X(5004770)
                    val selectedDay = quaternary as X_2
                    // Keyed on the state object, so passing a different state rebuilds the select
                    // action.
                    val selectedChanged = composer.g(selectedDay)
                    var selectRemembered = composer.L()
                    if (selectedChanged || selectRemembered === emptyMarker) {
                        selectRemembered = ToggleStateLambda(selectedDay, 14)
                        composer.h0(selectRemembered)
                    }
                    val selectAction = selectRemembered as w3.a_2
                    composer.p(false)
                    MenuComponents.dateHeader(dayMillis, openCount, headerAction, selectAction, composer, 0)
                }
                unit
            }
            4 -> {
                // Overflow menu of the large title bar
                val composer = composerArg as V.o_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else if (!(primary as List<*>).isEmpty()) {
                    composer.X(312012931)
                    val viewMode = secondary as String
                    if (viewMode != "calendar") {
                        MenuComponents.viewOptionsButton(0, composer)
                    }
                    // Cached with no keys, so requestDelete keeps the pendingDelete state from its
                    // first build even if quaternary later holds another one.
                    var deleteRemembered = s.c_2.i(5004770, composer, false)
                    if (deleteRemembered === emptyMarker) {
                        val pendingDelete = quaternary as X_2
                        deleteRemembered = SetStateAction(pendingDelete, 7)
                        composer.h0(deleteRemembered)
                    }
                    val requestDelete = deleteRemembered as w3.c_2
                    composer.p(false)
                    // Unlike folderTopBarActions, these items and their actions are created fresh
                    // on every pass, with nothing cached.
                    val items = ArrayList<MenuItemDef>()
                    val folder = tertiary as Folder?
                    if (folder != null) {
                        val owner = TaskStore.isFolderOwner(folder)
                        val agendaIcon = O2.a_2.A()
                        val agendaSelected = viewMode == "agenda"
                        // The same labels use tags 12 to 16 in folderTopBarActions, not the tags
                        // used here. Keep each entry's own tag when moving entries between the two
                        // menus.
                        val showAgenda = FolderViewAction(folder, 4)
                        items.add(MenuItemDef("Agenda", agendaIcon, agendaSelected, showAgenda, 4))
                        val listIcon = x0.c_2.A()
                        val listSelected = viewMode == "list"
                        val showList = FolderViewAction(folder, 6)
                        items.add(MenuItemDef("Lista", listIcon, listSelected, showList, 4))
                        val boardIcon = a.a_2.F()
                        val boardSelected = viewMode == "board"
                        val showBoard = FolderViewAction(folder, 7)
                        items.add(MenuItemDef("Quadro", boardIcon, boardSelected, showBoard, 4))
                        val calendarIcon = O2.a_2.l()
                        val calendarSelected = viewMode == "calendar"
                        val showCalendar = FolderViewAction(folder, 8)
                        items.add(MenuItemDef("Calend\u00e1rio", calendarIcon, calendarSelected, showCalendar, 4))
                        val separatorAction = K1.a_2(8)
                        items.add(MenuItemDef("-", null, false, separatorAction, 14))
                        // This entry is shown to every user, owner or not. Its label depends on
                        // whether the folder is already shared.
                        val shareLabel = if (folder.shared) "Pessoas da pasta" else "Compartilhar com amigos"
                        val shareIcon = O2.a_2.r()
                        val shareAction = FolderViewAction(folder, 9)
                        items.add(MenuItemDef(shareLabel, shareIcon, false, shareAction, 12))
                        // Editing and favouriting are offered only to the folder's owner.
                        if (owner) {
                            val editIcon = k1.c_2.l()
                            val editFolder = FolderViewAction(folder, 10)
                            items.add(MenuItemDef("Editar pasta", editIcon, false, editFolder, 12))
                            val favorite = folder.favorite
                            val favoriteLabel = if (favorite) "Remover dos favoritos" else "Favoritar"
                            val favoriteIcon = if (favorite) a.a_2.D() else d2.D_2.G()
                            val toggleFavorite = FolderViewAction(folder, 11)
                            items.add(MenuItemDef(favoriteLabel, favoriteIcon, false, toggleFavorite, 12))
                        }
                        // This separator is added only when there is a folder. A menu without a
                        // folder therefore starts directly with the sort entry.
                        val closingSeparatorAction = K1.a_2(8)
                        items.add(MenuItemDef("-", null, false, closingSeparatorAction, 14))
                    }
                    val sortIcon = m2.f_2.z()
                    val sortAction = PreferenceResetAction(8)
                    items.add(MenuItemDef("Ordenar e filtrar", sortIcon, false, sortAction, 12))
                    val completedLabel = if (TaskPreferences.showCompleted()) "Ocultar conclu\u00eddas" else "Mostrar conclu\u00eddas"
                    val completedIcon = d2.D_2.w()
                    val toggleCompleted = PreferenceResetAction(5)
                    items.add(MenuItemDef(completedLabel, completedIcon, false, toggleCompleted, 12))
                    val newFolderIcon = m2.f_2.o()
                    val newFolderAction = PreferenceResetAction(6)
                    items.add(MenuItemDef("Nova pasta", newFolderIcon, false, newFolderAction, 12))
                    // Built once, then cached for later menus
                    var libraryAddIcon = O2.a_2.l
                    if (libraryAddIcon == null) {
                        val builder = u0.d_2("Filled.LibraryAdd", false)
                        val black = o0.t_2.b
                        val fill = o0.M_2(black)
                        val path = i2.m_2()
                        path.h(4.0f, 6.0f)
                        path.f(2.0f, 6.0f)
                        path.l(14.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(14.0f)
                        path.l(-2.0f)
                        path.f(4.0f, 20.0f)
                        path.f(4.0f, 6.0f)
                        path.a()
                        path.h(20.0f, 2.0f)
                        path.f(8.0f, 2.0f)
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.l(12.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(12.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.f(22.0f, 4.0f)
                        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.a()
                        path.h(19.0f, 11.0f)
                        path.e(-4.0f)
                        path.l(4.0f)
                        path.e(-2.0f)
                        path.l(-4.0f)
                        path.f(9.0f, 11.0f)
                        path.f(9.0f, 9.0f)
                        path.e(4.0f)
                        path.f(13.0f, 5.0f)
                        path.e(2.0f)
                        path.l(4.0f)
                        path.e(4.0f)
                        path.l(2.0f)
                        path.a()
                        // The field is written only after builder.b() returns. If the build
                        // throws, the field stays null and the next pass builds the icon again.
                        u0.d_2.a(builder, path.a, 0, fill)
                        libraryAddIcon = builder.b()
                        // Later passes read this field and skip the path, so every menu built
                        // afterwards shares the same icon object.
                        O2.a_2.l = libraryAddIcon
                    }
                    val templatesAction = PreferenceResetAction(7)
                    items.add(MenuItemDef("Modelos de pasta", libraryAddIcon, false, templatesAction, 12))
                    // The folder is checked again so that the destructive entry always comes last,
                    // after its own separator.
                    if (folder != null) {
                        val separatorAction = K1.a_2(8)
                        items.add(MenuItemDef("-", null, false, separatorAction, 14))
                        // Owners get the delete entry, which is built around requestDelete.
                        // Everyone else gets the leave entry in its place.
                        if (TaskStore.isFolderOwner(folder)) {
                            val deleteIcon = O2.a_2.n()
                            val deleteFolder = FolderMenuAction(14, requestDelete, folder)
                            items.add(MenuItemDef("Excluir pasta", deleteIcon, false, deleteFolder, 8))
                        } else {
                            val leaveIcon = e2.u_2.t()
                            val leaveFolder = FolderViewAction(folder, 5)
                            items.add(MenuItemDef("Sair da pasta", leaveIcon, false, leaveFolder, 8))
                        }
                    }
                    MenuComponents.overflowMenu(items, false, composer, 48)
                }
                unit
            }
            5 -> folderTopBarActions(receiver, composerArg, changed)
            6 -> dateHeaderItem(receiver, composerArg, changed)
            7 -> folderPickerMenu(receiver, composerArg, changed)
            else -> {
                // Comment card with the author's avatar and a long-press menu
                val composer = composerArg as V.o_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
                    val horizontalPadding = 16f
                    val padded = androidx.compose.foundation.layout.c_2.g(fullWidth, horizontalPadding, 4f)
                    val boxPolicy = A.o_2.d(h0.c_2.f, false)
                    val boxKeyHash = composer.P
                    val boxLocals: i0_2 = composer.m()
                    val boxModifier = h0.a_2.c(composer, padded)
                    val nodeFactory = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = F0.h_2.e
                    V.b_2.w(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = F0.h_2.d
                    V.b_2.w(composer, boxLocals, setLocals)
                    val setKeyHash = F0.h_2.f
                    if (composer.O || composer.L() != boxKeyHash) {
                        s.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = F0.h_2.c
                    V.b_2.w(composer, boxModifier, setModifier)
                    val cardModifier = androidx.compose.foundation.a_2.b(
                        c1.b_2.l(
                            androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f), H.e_2.a(horizontalPadding)
                        ), ThemeKt.colors(composer).surface, o0.p_2.a
                    )
                    composer.X(-1746271574)
                    // Rebuilt when the view or the comment changes. openMenuId is captured at each
                    // rebuild.
                    val view = primary as View
                    val viewChanged = composer.i(view)
                    val comment = secondary as Comment
                    val changedAny = viewChanged or composer.g(comment)
                    var openRemembered = composer.L()
                    val openMenuId = tertiary as X_2
                    if (changedAny || openRemembered === emptyMarker) {
                        openRemembered = CommentClickAction(view, comment, openMenuId, 19)
                        composer.h0(openRemembered)
                    }
                    val openMenuAction = openRemembered as w3.a_2
                    var idleRemembered = s.c_2.i(1849434622, composer, false)
                    if (idleRemembered === emptyMarker) {
                        idleRemembered = K1.a_2(8)
                        composer.h0(idleRemembered)
                    }
                    val idleAction = idleRemembered as w3.a_2
                    composer.p(false)
                    val clickable = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.a_2.h(cardModifier, openMenuAction, idleAction), 12f
                    )
                    val rowPolicy: Z_2 = A.X_2.a(A.j_2.a, h0.c_2.o, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocals: i0_2 = composer.m()
                    val rowModifier = h0.a_2.c(composer, clickable)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, rowPolicy, setMeasurePolicy)
                    V.b_2.w(composer, rowLocals, setLocals)
                    if (composer.O || composer.L() != rowKeyHash) {
                        s.c_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    V.b_2.w(composer, rowModifier, setModifier)
                    // The avatar uses the current session's profile, not anything read from
                    // comment. With no profile, the name falls back to "Eu" and the colour to
                    // "orange".
                    val profile = (Session.current.profile as Q_2).value as UserProfile?
                    UserAvatar.Avatar(
                        if (profile != null) profile.name else "Eu", if (profile != null) profile.color else "orange", 30, null, null, composer,
                        384, 24
                    )
                    A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(10f))
                    if (!(1.0f > 0.0)) {
                        B.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = A.v_2.a(A.j_2.c, h0.c_2.r, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals: i0_2 = composer.m()
                    val columnModifier = h0.a_2.c(composer, element)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, columnPolicy, setMeasurePolicy)
                    V.b_2.w(composer, columnLocals, setLocals)
                    if (composer.O || composer.L() != columnKeyHash) {
                        s.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    V.b_2.w(composer, columnModifier, setModifier)
                    s1_2.b(
                        DateFormats.formatDate(comment.createdAt, true), null, ThemeKt.colors(composer).secondaryText, c1.w_2.B(12), null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 3072, 0, 131058
                    )
                    val bodyColor = ThemeKt.colors(composer).onSurface
                    val bodySize = c1.w_2.B(15)
                    s1_2.b(
                        comment.text, null, bodyColor, bodySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                        131058
                    )
                    // These close the column and the row. The box opened earlier is closed by the
                    // p(true) after the menu.
                    composer.p(true)
                    composer.p(true)
                    // Only a comment whose id equals the id held in openMenuId shows its menu. The
                    // state is shared, so storing another id moves the open menu to that comment.
                    val menuOpen = (openMenuId.value as String?) == comment.id
                    composer.X(5004770)
                    var dismissRemembered = composer.L()
                    // Cached with no keys, so dismissing always acts on the first openMenuId seen
                    // by this slot.
                    if (dismissRemembered === emptyMarker) {
                        dismissRemembered = DismissAction(openMenuId, 17)
                        composer.h0(dismissRemembered)
                    }
                    val dismissMenu = dismissRemembered as w3.a_2
                    composer.p(false)
                    // The task id is passed only to the menu content, not to the card itself.
                    val taskId = quaternary as String
                    R.n_2.a(
                        menuOpen, dismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        d0.j_2.d(-278649782, MenuContentLambda(taskId, comment, openMenuId), composer), composer, 48, 2044
                    )
                    composer.p(true)
                }
                unit
            }
        }
    }

    companion object {
        /** Returns the task menu to its main page and runs [action]. */
        @JvmStatic
        fun backToMainMenu(action: w3.a_2, menuState: X_2) {
            // The page is reset before the action runs. An action that sets a page of its own
            // therefore wins over "main", and one that reads the state sees "main".
            menuState.value = "main"
            action.invoke()
        }
    }
}
