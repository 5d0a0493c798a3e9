/*
 * A single composable-lambda class whose integer kind picks one of eight UI fragments: a
 * swipe-to-dismiss background, three dropdown menus (project moves, friend actions, delete), a
 * reminder frame, a calendar, a day header and a text-field decoration box. The constructor fields
 * primary, label and secondary are untyped and each branch casts them to what it needs, so a
 * caller must pass values in the slots its kind expects. Each invoke receives the Composer in p2
 * and the changed bit mask in p3. It either skips the group or emits content, remembering click
 * callbacks so they are rebuilt only when their inputs change.
 */
package app.screens

import adapters.Foundation
import adapters.Material3
import adapters.Runtime
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import app.calendar.CalendarView
import app.calendar.DayTasksHeader
import app.calendar.CountAction
import app.model.ListItemAction
import app.model.TaskComment
import app.model.TaskItem
import app.model.TaskStore
import app.onboarding.ReminderContent
import app.onboarding.UiAction
import app.pin.AppHelpers
import app.pin.TaskUi
import app.settings.FriendEntry
import app.settings.TimerLambdas
import app.settings.MenuItemAction
import app.settings.SwitchLambdas
import app.settings.ToggleStateLambda
import app.sharing.FriendAction
import app.tasks.ui.AlarmMenuLambdas
import app.tasks.ui.VoiceInputController
import app.alarm.screen.ActionHandler
import androidx.compose.runtime.Composer

// ⋈region:   MenuContentLambda
@OptIn(InternalComposeApi::class)
class MenuContentLambda(
    val primary: Any?,
    val label: Any?,
    val secondary: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Argument order is swapped on the way in: modeState becomes primary, timeText becomes label
     * and dateText becomes secondary. Kind 1 then compares label with project ids and casts
     * secondary to a state.
     */
    constructor(modeState: MutableState<Boolean>, dateText: MutableState<*>, timeText: String) :
        this(modeState, timeText, dateText, 1)

    /**
     * projectLabel lands in label, currentProject in primary and showMenu in secondary. Kind 7 has
     * no branch of its own and runs the final else branch, which reads exactly these three slots.
     */
    constructor(projectLabel: String, currentProject: TaskComment, showMenu: MutableState<*>) :
        this(currentProject, projectLabel, showMenu, 7)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = Modifier
        val empty = Composer.Empty
        val composer = p2 as Composer
        // A var, because kind 6 merges its own knowledge of whether the inner lambda changed into
        // these bits before testing for a skip.
        var changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // The body is skipped only when changed has bit 0x10 set and bit 0x01 clear (16 or
                // 18 pass, 17 does not) and composer.skipping is true.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val swipeState = primary as SwipeToDismissBoxState
                    val startToEnd = SwipeToDismissBoxValue.StartToEnd
                    // Swipe direction follows the sign of the current drag offset: dismissDirection
                    // gives Settled for an offset of 0 or NaN (NaN > 0f is false, so NaN is tested
                    // first), StartToEnd for a positive one and EndToStart for a negative one.
                    val direction = swipeState.dismissDirection
                    // In Material3 the enum order is StartToEnd, EndToStart, Settled. Ordinal 0
                    // therefore takes the action named in label, ordinal 1 the one in secondary,
                    // and Settled draws nothing.
                    val action = when (direction.ordinal) {
                        0 -> TaskUi.swipeAction(label as String)
                        1 -> TaskUi.swipeAction(secondary as String)
                        else -> null
                    }
                    if (action != null) {
                        val inset = 22f
                        val background = Modifier.fillMaxSize().background(
                            action.color, RectangleShape,
                        )
                        val padded = background.padding(horizontal = inset.dp)
                        // The row hugs the side the swipe uncovers: Start for a rightward swipe,
                        // End otherwise.
                        val rowPolicy = Foundation.rowMeasurePolicy(
                            if (direction == startToEnd) Arrangement.Start else Arrangement.End, Alignment.CenterVertically, composer, 48,
                        )
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(padded)
                        val factory = UiNodes.Constructor
                        // The layout node is built by hand. A new node is created on first
                        // insertion and the existing one is reused on recomposition. Then measure
                        // policy, composition locals, key hash and modifier are written in that
                        // order before the children.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        UiNodes.set(composer, rowPolicy, UiNodes.SetMeasurePolicy)
                        UiNodes.set(composer, locals, UiNodes.SetResolvedCompositionLocals)
                        val setKeyHash = UiNodes.SetCompositeKeyHash
                        // The key hash is written when inserting is set or when the stored value differs
                        // from keyHash.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            UiNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        UiNodes.set(composer, materialized, UiNodes.SetModifier)
                        // The icon and label share one white colour so they stay readable on the
                        // action's coloured background.
                        val white = Color.White.value.toLong()
                        Material3.Icon(
                            action.icon, null, modifier.size(inset.dp), white,
                            composer, 3504, 0,
                        )
                        Foundation.Spacer(composer, Modifier.width(8f.dp))
                        Material3.Text(
                            action.label, null, white, UiUnits.sp(15), FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 200064, 0, 131026,
                        )
                        // Pairs with the startReusableNode() call made before the row was set up.
                        composer.endNode()
                    }
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val firstText = SwitchLambdas.switchLambdaB
                    // No input key is checked here, so MenuItemAction is built once for this group
                    // and keeps the modeState and dateText instances from its first composition.
                    composer.startReplaceGroup(-1633490746)
                    var firstAction = composer.rememberedValue()
                    val dateText = secondary as MutableState<*>
                    val modeState = primary as MutableState<*>
                    if (firstAction == empty) {
                        firstAction = MenuItemAction(modeState, dateText, 1)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.endReplaceGroup()
                    Material3.DropdownMenuItem(
                        firstText, firstAction as () -> Any?,
                        null, null, null, false, null, null, composer, 54, 508,
                    )
                    // One entry for every project except the current one.
                    val targets = TaskStore.activeProjects().filter { it.id != label as String }
                    for (target in targets) {
                        val text = Runtime.rememberComposableLambda(1307659522, FolderActions(target, 2), composer)
                        // The same group key is opened on every loop pass. Each target's
                        // remembered action is rebuilt when changedInstance reports a different
                        // target object in that position, or when nothing has been stored yet.
                        composer.startReplaceGroup(-1746271574)
                        val targetChanged = composer.changedInstance(target)
                        var action = composer.rememberedValue()
                        if (targetChanged || action == empty) {
                            action = UiAction(target, modeState, dateText, 3)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        Material3.DropdownMenuItem(
                            text, action as () -> Any?,
                            null, null, null, false, null, null, composer, 6, 508,
                        )
                    }
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val friend = label as FriendEntry
                    val firstText = Runtime.rememberComposableLambda(-677053601, TaskListLambda(friend, 2), composer)
                    composer.startReplaceGroup(-1633490746)
                    val menuState = primary as MutableState<*>
                    // `or` does not short-circuit, so both changed calls always run even when the first
                    // returns true.
                    val firstChanged = composer.changed(menuState) or composer.changed(friend)
                    // Read after the changed calls, so the changed checks and the stored slot stay
                    // in the order the composer recorded on earlier passes.
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction == empty) {
                        firstAction = FriendAction(10, friend, menuState)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.endReplaceGroup()
                    Material3.DropdownMenuItem(
                        firstText, firstAction as () -> Any?,
                        null, TimerLambdas.timerLambdaA, null, false, null, null, composer, 3078, 500,
                    )
                    val secondText = TimerLambdas.timerLambdaB
                    composer.startReplaceGroup(-1746271574)
                    val secondChanged = composer.changed(menuState) or composer.changed(friend)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction == empty) {
                        // secondary is not a key of this remember, so a new state object passed
                        // there is picked up only when menuState or friend also changes.
                        secondAction = UiAction(friend, menuState, secondary as MutableState<*>, 5)
                        composer.updateRememberedValue(secondAction)
                    }
                    composer.endReplaceGroup()
                    Material3.DropdownMenuItem(
                        secondText, secondAction as () -> Any?,
                        null, TimerLambdas.timerLambdaC, null, false, null, null, composer, 3078, 500,
                    )
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val selectedDate = primary as MutableState<*>
                    val selectedTab = label as MutableState<*>
                    val dateForDeepLinks = secondary as MutableState<*>
                    // Passes the three states straight into ReminderContent. Wrapping it in
                    // rememberComposableLambda keeps the same lambda instance across
                    // recompositions.
                    AppHelpers.LayoutFrame(
                        Runtime.rememberComposableLambda(
                            -1179585901, ReminderContent(2, selectedDate, selectedTab, dateForDeepLinks), composer,
                        ),
                        composer, 6,
                    )
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1633490746)
                    val onChange = label as (Any?) -> Any?
                    val changeChanged = composer.changed(onChange)
                    // A null dueDate is allowed here, and CalendarView receives primary as a
                    // nullable Long as well.
                    val dueDate = primary as Long?
                    val selectChanged = changeChanged or composer.changed(dueDate)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect == empty) {
                        onSelect = ActionHandler(9, onChange, dueDate)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    // Three remembered callbacks follow, each keyed only on what it captures.
                    // onSelect depends on onChange and dueDate, onClear only on onChange, and
                    // listAction on the entries list's identity, so replacing the list with an
                    // equal but new one still rebuilds it.
                    composer.startReplaceGroup(5004770)
                    val clearChanged = composer.changed(onChange)
                    var onClear = composer.rememberedValue()
                    if (clearChanged || onClear == empty) {
                        onClear = SettingsNavigationAction(onChange, 23)
                        composer.updateRememberedValue(onClear)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val entries = secondary as List<*>
                    val entriesChanged = composer.changedInstance(entries)
                    var listAction = composer.rememberedValue()
                    if (entriesChanged || listAction == empty) {
                        listAction = ListItemAction(6, entries)
                        composer.updateRememberedValue(listAction)
                    }
                    composer.endReplaceGroup()
                    CalendarView(
                        primary as Long?,
                        onSelect as (Long) -> Unit,
                        onClear as () -> Unit,
                        listAction as (Long) -> Boolean,
                        composer,
                        0,
                    )
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dueDate = primary as Long
                    val items = label as List<TaskItem>
                    // Example: three tasks with one completed give remainingTasks = 2 for the
                    // header.
                    val remainingTasks = items.count { task -> !task.completed }
                    composer.startReplaceGroup(5004770)
                    val dateChanged = composer.changed(dueDate)
                    var onOpen = composer.rememberedValue()
                    if (dateChanged || onOpen == empty) {
                        onOpen = CountAction(dueDate, 0)
                        composer.updateRememberedValue(onOpen)
                    }
                    // The result is handled like a remembered value: it is compared with
                    // Composer.Empty and replaced only when empty. onToggle therefore keeps the
                    // state from secondary captured on the first composition.
                    var onToggle = Runtime.endAndStartReplaceGroup(5004770, composer, false)
                    if (onToggle == empty) {
                        onToggle = ToggleStateLambda(secondary as MutableState<*>, 17)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    DayTasksHeader(
                        dueDate, remainingTasks, onOpen as () -> Unit, onToggle as () -> Unit, composer, 3072,
                    )
                }
            }
            6 -> {
                val inner = p1 as (Any?, Any?) -> Any?
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(inner)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A plain top-start box that stacks the placeholder under the inner field
                    // content.
                    val boxPolicy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = UiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, boxPolicy, UiNodes.SetMeasurePolicy)
                    UiNodes.set(composer, locals, UiNodes.SetResolvedCompositionLocals)
                    val setKeyHash = UiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        UiNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    UiNodes.set(composer, materialized, UiNodes.SetModifier)
                    composer.startReplaceGroup(609126071)
                    // Placeholder only while the field is empty.
                    if (((secondary as MutableState<*>).value as TextFieldValue).text.length == 0) {
                        // While the controller is listening, a fixed listening text replaces the
                        // hint in label. The colour is onSurface at 60 % opacity, at 20 sp.
                        Material3.Text(
                            if ((primary as VoiceInputController).isListening()) "Ouvindo\u2026" else label as String,
                            null,
                            Material3.colorScheme(composer).onSurface.copy(alpha = 0.6f).value.toLong(),
                            UiUnits.sp(20),
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058,
                        )
                    }
                    composer.endReplaceGroup()
                    // Only the inner lambda's own parameter bits (0x0e) are handed on, so it gets
                    // the stability result worked out above.
                    inner.invoke(composer, changed and 0xe)
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = AlarmMenuLambdas.deleteOption
                    composer.startReplaceGroup(-1746271574)
                    val projectLabel = label as String
                    val labelChanged = composer.changed(projectLabel)
                    val comment = primary as TaskComment
                    val actionChanged = labelChanged or composer.changed(comment)
                    var action = composer.rememberedValue()
                    if (actionChanged || action == empty) {
                        // The menu state in secondary is captured only when the label or comment
                        // changes, or on first composition.
                        action = UiAction(projectLabel, secondary as MutableState<*>, comment, 20)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    Material3.DropdownMenuItem(
                        text, action as () -> Any?,
                        null, AlarmMenuLambdas.deleteIcon, null, false, null, null, composer, 3078, 500,
                    )
                }
            }
        }
    }
}
// endregion ⋈MenuContentLambda
