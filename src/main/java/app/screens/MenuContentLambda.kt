package app.screens

import R.l1_2
import R.m1_2
import androidx.compose.runtime.MutableState
import app.calendar.CalendarComponents
import app.calendar.CountAction
import app.model.ListAction
import app.model.TaskComment
import app.model.TaskItem
import app.model.TaskStore
import app.onboarding.ReminderContent
import app.onboarding.UiAction
import app.pin.CardFrame
import app.pin.TaskUi
import app.pin.TaskUi2
import app.settings.FriendEntry
import app.settings.FriendMenuLambdas
import app.settings.MenuItemAction
import app.settings.SwitchLambdas
import app.settings.ToggleAction
import app.sharing.FriendAction
import app.tasks.ui.AlarmMenuLambdas
import app.tasks.ui.VoiceInputController
import app.util.StateAction

// ⋈region:   MenuContentLambda
class MenuContentLambda(
    val primary: Any?,
    val label: Any?,
    val secondary: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Builds kind 1: timeText becomes label, the id left out of the project list in branch 1, and
     * dateText becomes secondary.
     */
    constructor(modeState: MutableState<Boolean>, dateText: MutableState<*>, timeText: String) :
        this(modeState, timeText, dateText, 1)

    /**
     * Builds kind 7, which runs the else branch: currentProject becomes primary and projectLabel
     * becomes label.
     */
    constructor(projectLabel: String, currentProject: TaskComment, showMenu: MutableState<*>) :
        this(currentProject, projectLabel, showMenu, 7)

    /**
     * kind picks the branch, and any value outside 0..6 runs the else branch. p3 must be a Number,
     * or the cast throws before any branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = h0.o_2.a
        val empty = V.k_2.a
        val composer = p2 as V.o_2
        var changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // The body is skipped only when changed has bit 0x10 set and bit 0x01 clear (16 or
                // 18 pass, 17 does not) and composer.B() is true.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val anchors = (primary as l1_2).b
                    val offset = (anchors.j as V.b0_2).g()
                    val startToEnd = m1_2.StartToEnd
                    // Swipe direction follows the sign of the current drag offset.
                    val direction = if (offset != 0f) {
                        val offsetState = anchors.j as V.b0_2
                        // NaN must be tested first: NaN > 0f is false, so without this check it
                        // would count as EndToStart.
                        if (!offsetState.g().isNaN()) {
                            if (offsetState.g() > 0f) startToEnd else m1_2.EndToStart
                        } else {
                            m1_2.Settled
                        }
                    } else {
                        m1_2.Settled
                    }
                    // Ordinal 0 takes the label text and ordinal 1 takes the secondary text.
                    // Settled or any other value gives no action, and nothing is drawn.
                    val action = when (direction.ordinal) {
                        0 -> TaskUi.swipeAction(label as String)
                        1 -> TaskUi.swipeAction(secondary as String)
                        else -> null
                    }
                    if (action != null) {
                        // The same 22 is used for the row's horizontal padding and the icon size.
                        val inset = 22f
                        val background = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.c, action.color, o0.p_2.a,
                        )
                        val padded = androidx.compose.foundation.layout.c_2.h(background, inset, 0f, 2)
                        val rowPolicy = A.X_2.a(
                            if (direction == startToEnd) A.j_2.a else A.j_2.b, h0.c_2.p, composer, 48,
                        )
                        val keyHash = composer.P
                        val locals = composer.m()
                        val materialized = h0.a_2.c(composer, padded)
                        val factory = F0.h_2.b
                        composer.a0()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.k0()
                        }
                        V.b_2.w(composer, rowPolicy, F0.h_2.e)
                        V.b_2.w(composer, locals, F0.h_2.d)
                        val setKeyHash = F0.h_2.f
                        // The key hash is written when O is set or when the stored value differs
                        // from keyHash.
                        if (composer.O || composer.L() != keyHash) {
                            s.c_2.l(keyHash, composer, keyHash, setKeyHash)
                        }
                        V.b_2.w(composer, materialized, F0.h_2.c)
                        val white = o0.t_2.c
                        R.J_2.a(
                            action.icon, null, androidx.compose.foundation.layout.d_2.l(modifier, inset), white,
                            composer, 3504, 0,
                        )
                        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(8f))
                        R.s1_2.b(
                            action.text, null, white, TaskUi2.sp(15), U0.k_2.k, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 200064, 0, 131026,
                        )
                        // Pairs with the a0() call made before the row was set up.
                        composer.p(true)
                    }
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val firstText = SwitchLambdas.firstItemText
                    composer.X(-1633490746)
                    var firstAction = composer.L()
                    val dateText = secondary as MutableState<*>
                    val modeState = primary as MutableState<*>
                    // No input is checked here, so later changes to modeState or dateText do not
                    // rebuild this first action. It is built only while the slot still holds
                    // empty.
                    if (firstAction == empty) {
                        firstAction = MenuItemAction(modeState, dateText, 1)
                        composer.h0(firstAction)
                    }
                    composer.p(false)
                    R.n_2.b(
                        firstText, firstAction as () -> Any?,
                        null, null, null, false, null, null, composer, 54, 508,
                    )
                    // One entry for every project except the current one.
                    val targets = TaskStore.projects().filter { it.id != label as String }
                    // With no other projects, only the first item is shown.
                    for (target in targets) {
                        val text = d0.j_2.d(1307659522, ProjectLabel(target, 2), composer)
                        composer.X(-1746271574)
                        val targetChanged = composer.i(target)
                        var action = composer.L()
                        // Each project's action is rebuilt when that target changes or its slot is
                        // empty.
                        if (targetChanged || action == empty) {
                            action = UiAction(target, modeState, dateText, 3)
                            composer.h0(action)
                        }
                        composer.p(false)
                        R.n_2.b(
                            text, action as () -> Any?,
                            null, null, null, false, null, null, composer, 6, 508,
                        )
                    }
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val friend = label as FriendEntry
                    val firstText = d0.j_2.d(-677053601, FriendLabel(friend, 2), composer)
                    composer.X(-1633490746)
                    val menuState = primary as MutableState<*>
                    // `or` does not short-circuit, so both g calls always run even when the first
                    // returns true.
                    val firstChanged = composer.g(menuState) or composer.g(friend)
                    var firstAction = composer.L()
                    if (firstChanged || firstAction == empty) {
                        firstAction = FriendAction(10, friend, menuState)
                        composer.h0(firstAction)
                    }
                    composer.p(false)
                    R.n_2.b(
                        firstText, firstAction as () -> Any?,
                        null, FriendMenuLambdas.firstIcon, null, false, null, null, composer, 3078, 500,
                    )
                    val secondText = FriendMenuLambdas.secondText
                    composer.X(-1746271574)
                    val secondChanged = composer.g(menuState) or composer.g(friend)
                    var secondAction = composer.L()
                    if (secondChanged || secondAction == empty) {
                        // Unlike the first entry, this action also holds the third state from
                        // secondary.
                        secondAction = UiAction(friend, menuState, secondary as MutableState<*>, 5)
                        composer.h0(secondAction)
                    }
                    composer.p(false)
                    R.n_2.b(
                        secondText, secondAction as () -> Any?,
                        null, FriendMenuLambdas.secondIcon, null, false, null, null, composer, 3078, 500,
                    )
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    val selectedDate = primary as MutableState<*>
                    val selectedTab = label as MutableState<*>
                    val dateForDeepLinks = secondary as MutableState<*>
                    // primary, label and secondary are all MutableStates passed straight into the
                    // framed reminder content.
                    CardFrame.Frame(
                        d0.j_2.d(
                            -1179585901, ReminderContent(selectedDate, selectedTab, dateForDeepLinks, 2), composer,
                        ),
                        composer, 6,
                    )
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    composer.X(-1633490746)
                    // Three callbacks are cached separately, each rebuilt only when its own inputs
                    // change. onClear depends on onChange alone.
                    val onChange = label as (Any?) -> Any?
                    val changeChanged = composer.g(onChange)
                    // dueDate may be null here, unlike branch 5, where a null primary throws.
                    val dueDate = primary as Long?
                    val selectChanged = changeChanged or composer.g(dueDate)
                    var onSelect = composer.L()
                    if (selectChanged || onSelect == empty) {
                        onSelect = StateAction(9, onChange, dueDate)
                        composer.h0(onSelect)
                    }
                    composer.p(false)
                    composer.X(5004770)
                    val clearChanged = composer.g(onChange)
                    var onClear = composer.L()
                    if (clearChanged || onClear == empty) {
                        onClear = StateAction2(onChange, 23)
                        composer.h0(onClear)
                    }
                    composer.p(false)
                    composer.X(5004770)
                    val entries = secondary as List<*>
                    val entriesChanged = composer.i(entries)
                    var listAction = composer.L()
                    if (entriesChanged || listAction == empty) {
                        listAction = ListAction(6, entries)
                        composer.h0(listAction)
                    }
                    composer.p(false)
                    CalendarComponents.DateRow(
                        primary as Long?,
                        onSelect as (Any?) -> Any?,
                        onClear as () -> Any?,
                        listAction as (Any?) -> Any?,
                        composer,
                        0,
                    )
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    // Casting null to Long throws, so this branch needs a date.
                    val dueDate = primary as Long
                    val items = label as List<TaskItem>
                    // For example, 5 items with 2 done gives 3. An empty list gives 0.
                    val remainingTasks = items.count { task -> !task.done }
                    composer.X(5004770)
                    val dateChanged = composer.g(dueDate)
                    var onOpen = composer.L()
                    if (dateChanged || onOpen == empty) {
                        onOpen = CountAction(dueDate, 0)
                        composer.h0(onOpen)
                    }
                    var onToggle = s.c_2.i(5004770, composer, false)
                    // onToggle is built once and never rebuilt, so a new secondary state is not
                    // picked up.
                    if (onToggle == empty) {
                        onToggle = ToggleAction(secondary as MutableState<*>, 17)
                        composer.h0(onToggle)
                    }
                    composer.p(false)
                    CalendarComponents.DaySummaryRow(
                        dueDate, remainingTasks, onOpen as () -> Any?, onToggle as () -> Any?, composer, 3072,
                    )
                }
            }
            6 -> {
                val inner = p1 as (Any?, Any?) -> Any?
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(inner)) 4 else 2)
                }
                // The mask includes 0x02 here, so the skip needs 0x10 and 0x02 set and 0x01 clear
                // (18).
                if ((changed and 0x13) == 18 && composer.B()) {
                    composer.R()
                } else {
                    val boxPolicy = A.o_2.d(h0.c_2.f, false)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = h0.a_2.c(composer, modifier)
                    val factory = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, boxPolicy, F0.h_2.e)
                    V.b_2.w(composer, locals, F0.h_2.d)
                    val setKeyHash = F0.h_2.f
                    if (composer.O || composer.L() != keyHash) {
                        s.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    V.b_2.w(composer, materialized, F0.h_2.c)
                    composer.X(609126071)
                    // Placeholder only while the field is empty.
                    if (((secondary as MutableState<*>).value as V0.w_2).a.b.length == 0) {
                        R.s1_2.b(
                            if ((primary as VoiceInputController).isListening()) "Ouvindo\u2026" else label as String,
                            null,
                            o0.t_2.c(0.6f, R.k1_2.d(composer).g),
                            TaskUi2.sp(20),
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058,
                        )
                    }
                    composer.p(false)
                    // inner receives only bits 0x2..0x8 of changed, for example 0x14 → 4. It is
                    // emitted after the placeholder, inside the same parent.
                    inner.invoke(composer, changed and 0xe)
                    composer.p(true)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.R()
                } else {
                    // Runs for kind 7 and for any other kind outside 0..6.
                    val text = AlarmMenuLambdas.menuItemText
                    composer.X(-1746271574)
                    val projectLabel = label as String
                    val labelChanged = composer.g(projectLabel)
                    val comment = primary as TaskComment
                    // Non-short-circuit `or`, so both inputs are always checked.
                    val actionChanged = labelChanged or composer.g(comment)
                    var action = composer.L()
                    if (actionChanged || action == empty) {
                        action = UiAction(projectLabel, secondary as MutableState<*>, comment, 20)
                        composer.h0(action)
                    }
                    composer.p(false)
                    R.n_2.b(
                        text, action as () -> Any?,
                        null, AlarmMenuLambdas.menuItemIcon, null, false, null, null, composer, 3078, 500,
                    )
                }
            }
        }
    }
}
// endregion ⋈MenuContentLambda
