/*
 * Emits the body of a dropdown as a composable function that is called with a Composer and change
 * flags. When sortKey holds "priority", the dropdown shows one item for each of the priorities 1
 * to 4. Otherwise it shows six option items, a divider and a last item whose action captures
 * onDismiss. Each item's click action is kept in the composer's remembered slots and is rebuilt
 * only when an input it captures reports a change. Every action receives sortKey, the same state
 * that picks the branch.
 */
package app.tasks.ui

import adapters.Material3
import adapters.Runtime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.settings.StateResetAction
import taskmenu.TaskMenuAction
import app.screens.StateUpdateAction
import tasklist.PriorityIcon
import app.screens.PriorityLabel
import app.screens.QuickAdd

class SortMenu(
    val menu: TaskDraft,
    val prefs: QuickAdd,
    val onDismiss: () -> Unit,
    val sortKey: MutableState<Any?>,
    val showDetails: MutableState<Any?>,
    val expanded: MutableState<Any?>,
    val showFilter: MutableState<Any?>,
    val showArchive: MutableState<Any?>,
    val showDelete: MutableState<Any?>,
    val sortAscending: MutableState<Any?>,
    val onSelect: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * o is never read. o1 must be the Composer and o2 a Number holding the change flags, or the
     * casts throw.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // When (changed and 0x11) equals 16 and composer.skipping is true, only composer.skipToGroupEnd() runs and
        // no entries are emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // skipToGroupEnd leaves the items emitted last time in place instead of emitting them
            // again.
            composer.skipToGroupEnd()
        } else {
            // A null sortKey, or any string other than "priority", takes the else branch.
            val isPriority = (sortKey.value as String?) == "priority"
            val empty = Composer.Empty
            if (isPriority) {
                // Each composer.startReplaceGroup(key) in this method is closed by a matching composer.endReplaceGroup().
                // Keep them paired when adding or removing entries.
                composer.startReplaceGroup(1005789155)
                // Four items, one for each of the priorities 1, 2, 3 and 4. Each pass opens and
                // closes its own -1746271574 group, so each pass's remembered action sits in a
                // slot of its own.
                for (priority in 1..4) {
                    val label = Runtime.rememberComposableLambda(1383647349, PriorityLabel(priority, 2), composer)
                    composer.startReplaceGroup(-1746271574)
                    // changed(priority) runs on every pass and before rememberedValue, so the
                    // composer compares this priority with the one stored last time at this
                    // position.
                    val priorityChanged = composer.changed(priority)
                    // A new PriorityAction goes to composer.updateRememberedValue only when composer.changed(priority)
                    // reports a change or composer.rememberedValue() returned Composer.Empty. Otherwise the stored
                    // instance is reused.
                    var onClick = composer.rememberedValue()
                    if (priorityChanged || onClick === empty) {
                        onClick = ValueSetter(priority, showDetails, sortKey, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // The same priority feeds the label, a second PriorityLabel built with 3, and
                    // a PriorityIcon built with menu.
                    Material3.DropdownMenuItem(label, onClick as () -> Unit, null, Runtime.rememberComposableLambda(23724434, PriorityLabel(priority, 3), composer),
                        Runtime.rememberComposableLambda(1002072561, PriorityIcon(priority, 2, menu), composer), false, null, null, composer, 27654, 484)
                }
                composer.endReplaceGroup()
            } else {
                // Opens the else-branch group. The two branches use different keys, so a change of
                // sortKey swaps one whole group for the other.
                composer.startReplaceGroup(1006319720)
                val firstText = TaskMenuLambdas.extractTasksOption
                composer.startReplaceGroup(-1746271574)
                val menuChanged = composer.changedInstance(menu)
                // This uses or rather than ||, so composer.changed(prefs) runs even when menu
                // changed. Skipping that call would make the slot order differ between
                // compositions.
                val anyChanged = menuChanged or composer.changed(prefs)
                var firstClick = composer.rememberedValue()
                if (anyChanged || firstClick === empty) {
                    // Rebuilt when menu is a different instance or prefs compares unequal, since
                    // TaskMenuAction captures both.
                    firstClick = TaskMenuAction(menu, prefs, sortKey, 14)
                    composer.updateRememberedValue(firstClick)
                }
                composer.endReplaceGroup()
                // Text and icon come from shared TaskMenuLambdas values, so only the click action
                // is remembered per composition.
                Material3.DropdownMenuItem(firstText, firstClick as () -> Unit, null, TaskMenuLambdas.extractTasksIcon, null, false, null, null, composer, 3078, 500)

                val secondText = TaskMenuLambdas.descriptionOption
                composer.startReplaceGroup(-1633490746)
                var secondClick = composer.rememberedValue()
                // Nothing is compared here, so this action is built only while the slot holds
                // Composer.Empty and is reused after that. The third and sixth entries work the same way.
                if (secondClick === empty) {
                    secondClick = StateResetAction(sortKey, expanded, 5)
                    composer.updateRememberedValue(secondClick)
                }
                composer.endReplaceGroup()
                Material3.DropdownMenuItem(secondText, secondClick as () -> Unit, null, TaskMenuLambdas.descriptionIcon, null, false, null, null, composer, 3126, 500)

                val thirdText = TaskMenuLambdas.priorityOption
                composer.startReplaceGroup(5004770)
                var thirdClick = composer.rememberedValue()
                if (thirdClick === empty) {
                    thirdClick = FlagSetter(sortKey, 8)
                    composer.updateRememberedValue(thirdClick)
                }
                composer.endReplaceGroup()
                Material3.DropdownMenuItem(thirdText, thirdClick as () -> Unit, null, TaskMenuLambdas.priorityIcon, null, false, null, null, composer, 3126, 500)

                val fourthText = TaskMenuLambdas.remindersOption
                composer.startReplaceGroup(-1224400529)
                val fourthChanged = composer.changedInstance(menu)
                var fourthClick = composer.rememberedValue()
                // The fourth and fifth entries share group key -1224400529. They differ only in
                // the states passed and in the last ActionSetter argument, 0 or 1.
                if (fourthChanged || fourthClick === empty) {
                    val action = ActionSetter(menu, sortKey, showFilter, showArchive, 0)
                    composer.updateRememberedValue(action)
                    fourthClick = action
                }
                composer.endReplaceGroup()
                Material3.DropdownMenuItem(fourthText, fourthClick as () -> Unit, null, TaskMenuLambdas.remindersIcon, null, false, null, null, composer, 3078, 500)

                val fifthText = TaskMenuLambdas.labelsOption
                composer.startReplaceGroup(-1224400529)
                val fifthChanged = composer.changedInstance(menu)
                var fifthClick = composer.rememberedValue()
                if (fifthChanged || fifthClick === empty) {
                    val action = ActionSetter(menu, sortKey, showDelete, sortAscending, 1)
                    composer.updateRememberedValue(action)
                    fifthClick = action
                }
                composer.endReplaceGroup()
                Material3.DropdownMenuItem(fifthText, fifthClick as () -> Unit, null, TaskMenuLambdas.labelsIcon, null, false, null, null, composer, 3078, 500)

                val sixthText = TaskMenuLambdas.deadlineOption
                composer.startReplaceGroup(-1633490746)
                var sixthClick = composer.rememberedValue()
                if (sixthClick === empty) {
                    sixthClick = StateResetAction(sortKey, onSelect, 6)
                    composer.updateRememberedValue(sixthClick)
                }
                composer.endReplaceGroup()
                Material3.DropdownMenuItem(sixthText, sixthClick as () -> Unit, null, TaskMenuLambdas.deadlineIcon, null, false, null, null, composer, 3126, 500)

                // Separates the six option items from the last, onDismiss-based one.
                Material3.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)

                val seventhText = TaskMenuLambdas.quickAddOption
                composer.startReplaceGroup(-1633490746)
                // onDismiss is compared with changed, so a new lambda that is not equal to the
                // stored one rebuilds the seventh action.
                val dismissChanged = composer.changed(onDismiss)
                var seventhClick = composer.rememberedValue()
                if (dismissChanged || seventhClick === empty) {
                    seventhClick = StateUpdateAction(onDismiss, sortKey, 5)
                    composer.updateRememberedValue(seventhClick)
                }
                composer.endReplaceGroup()
                Material3.DropdownMenuItem(seventhText, seventhClick as () -> Unit, null, TaskMenuLambdas.quickAddIcon, null, false, null, null, composer, 3078, 500)
                // Closes the 1006319720 group. It must stay after the last item so that every item
                // of this branch lives inside it.
                composer.endReplaceGroup()
            }
        }
        // Unit is returned on both the skipping path and the emitting path.
        return Unit
    }
}
