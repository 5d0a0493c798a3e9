/*
 * A callable that does one of two jobs, fixed by its constructor. The first constructor makes a
 * PIN-change step handler that advances a step state each time a PIN is entered. The second adds
 * the task screen's items to a LazyListScope. Each case reads only the fields its own constructor
 * sets and unwraps them with !!, leaving the others null. invoke receives a PIN String in case 0
 * and a LazyListScope in case 1, and returns a Boolean or Unit.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.alarm.TaskScreenContent
import app.calendar.ReactionDialog
import app.calendar.ListIndexMapper
import app.model.Project
import app.model.TaskItem
import app.screens.MenuContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Case 0 walks the PIN change steps ("current" -> "new" -> "confirm"), case 1 builds the task list.
internal class PinEntryHandler private constructor(
    val caseIndex: Int,
    val enabled: Boolean,
    val scope: CoroutineScope? = null,
    val pinState: MutableState<String>? = null,
    val firstPin: MutableState<String>? = null,
    val statusText: MutableState<String>? = null,
    val confirmPin: MutableState<String>? = null,
    val action: (() -> Unit)? = null,
    val dueMillis: Long? = null,
    val tasks: List<TaskItem>? = null,
    val labels: List<*>? = null,
    val title: String? = null,
    val project: Project? = null,
    val onAction: ((Long?) -> Unit)? = null,
) : (Any?) -> Any {

    /**
     * Case 0: pinState holds the current step name, which is "current", "new" or any other value,
     * treated as the confirmation step.
     */
    constructor(
        scope: CoroutineScope,
        pinState: MutableState<String>,
        firstPin: MutableState<String>,
        statusText: MutableState<String>,
        confirmPin: MutableState<String>,
        enabled: Boolean,
        action: () -> Unit,
    ) : this(
        0,
        enabled,
        scope = scope,
        pinState = pinState,
        firstPin = firstPin,
        statusText = statusText,
        confirmPin = confirmPin,
        action = action,
    )

    /**
     * Case 1: enabled decides whether the "cal" item is added.
     */
    constructor(
        dueMillis: Long?,
        title: String,
        tasks: List<TaskItem>,
        labels: List<*>,
        project: Project,
        onAction: (Long?) -> Unit,
        enabled: Boolean,
    ) : this(
        1,
        enabled,
        dueMillis = dueMillis,
        tasks = tasks,
        labels = labels,
        title = title,
        project = project,
        onAction = onAction,
    )

    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {
            val pin = p1 as String
            val step = pinState!!
            val value = step.value
            var accepted = true
            // Step "current" stores the PIN in firstPin and step "new" stores it in confirmPin.
            // Any other step compares the PIN with confirmPin.
            if (value == "current") {
                firstPin!!.value = pin
                statusText!!.value = ""
                step.value = "new"
            } else if (value == "new") {
                confirmPin!!.value = pin
                statusText!!.value = ""
                step.value = "confirm"
            } else if (pin != confirmPin!!.value) {
                statusText!!.value = "As senhas n\u00e3o conferem."
                step.value = "new"
                accepted = false
            } else {
                // A matching confirmation launches SetPinLambda with both PINs, the status text
                // and the step state. The step is not changed here.
                scope!!.launch(block = SetPinLambda(enabled, action!!, confirmPin!!, firstPin!!, statusText!!, step))
            }
            // Only a confirmation mismatch yields false. Every other path returns true.
            accepted
        }
        else -> {
            val lazyScope = p1 as LazyListScope
            if (enabled) {
                // The fixed keys "cal", "dfb" and "empty" must not collide with the task keys from
                // ListIndexMapper, because lazy lists require unique keys.
                lazyScope.item(key = "cal") {
                    MenuContentLambda(dueMillis, onAction, labels, 4)(this, currentComposer, 0)
                }
            }
            // The "dfb" item is added only when a due time exists.
            if (dueMillis != null) {
                lazyScope.item(key = "dfb") {
                    TaskScreenContent(dueMillis, tasks, title, onAction, 6)(this, currentComposer, 0)
                }
            }
            val taskItems = tasks!!
            // With no tasks, the "empty" item stands in for the list, and items below adds zero
            // rows.
            if (taskItems.isEmpty()) {
                lazyScope.item(key = "empty") {
                    ReactionDialog(title, project, 2)(this)
                }
            }
            // Adds one item per task, with ListIndexMapper supplying keys and IndexedItemLambda
            // supplying content types. Each row renders ItemContent case 2.
            lazyScope.items(
                taskItems.size,
                ListIndexMapper(MappedSelector(12), taskItems, 24) as (Int) -> Any,
                IndexedItemLambda(4, taskItems),
            ) { index ->
                ItemContent(2, taskItems)(this, index)
            }
            // Case 1 does its work by adding items to the scope, so it returns Unit.
            Unit
        }
    }
}
