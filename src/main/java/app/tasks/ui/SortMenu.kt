package app.tasks.ui

import androidx.compose.runtime.MutableState
import menustate.StateAction
import taskmenu.TaskMenuAction
import tasklist.CallbackAction
import tasklist.PriorityIcon
import app.screens.PriorityLabel
import app.screens.QuickAdd

class SortMenu(
    val menu: TaskMenu,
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
) : w3.f_2 {
    override fun d(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as V.o_2
        val changed = (o2 as Number).toInt()
        // When (changed and 0x11) equals 16 and composer.B() is true, only composer.R() runs and
        // no entries are emitted.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.R()
        } else {
            // A sort key of "priority" gives exactly four entries, priorities 1 to 4. Any other
            // value, null included, gives the seven-entry menu.
            val isPriority = (sortKey.value as String?) == "priority"
            val empty = V.k_2.a
            if (isPriority) {
                // Each composer.X(key) in this method is closed by a matching composer.p(false).
                // Keep them paired when adding or removing entries.
                composer.X(1005789155)
                for (priority in 1..4) {
                    val label = d0.j_2.d(1383647349, PriorityLabel(priority, 2), composer)
                    composer.X(-1746271574)
                    val priorityChanged = composer.e(priority)
                    // A new PriorityAction goes to composer.h0 only when composer.e(priority)
                    // reports a change or composer.L() returned V.k_2.a. Otherwise the stored
                    // instance is reused.
                    var onClick = composer.L()
                    if (priorityChanged || onClick === empty) {
                        onClick = PriorityAction(priority, showDetails, sortKey, 0)
                        composer.h0(onClick)
                    }
                    composer.p(false)
                    R.n_2.b(label, onClick as () -> Unit, null, d0.j_2.d(23724434, PriorityLabel(priority, 3), composer),
                        d0.j_2.d(1002072561, PriorityIcon(priority, 2, menu), composer), false, null, null, composer, 27654, 484)
                }
                // Closes the group opened with key 1005789155, after all four entries.
                composer.p(false)
            } else {
                composer.X(1006319720)
                val firstText = SortMenuSingletons.firstText
                composer.X(-1746271574)
                val menuChanged = composer.i(menu)
                val anyChanged = menuChanged or composer.g(prefs)
                var firstClick = composer.L()
                // This action captures menu and prefs, so a change to either rebuilds it.
                if (anyChanged || firstClick === empty) {
                    firstClick = TaskMenuAction(menu, prefs, sortKey, 14)
                    composer.h0(firstClick)
                }
                composer.p(false)
                R.n_2.b(firstText, firstClick as () -> Unit, null, SortMenuSingletons.firstIcon, null, false, null, null, composer, 3078, 500)

                val secondText = SortMenuSingletons.secondText
                composer.X(-1633490746)
                var secondClick = composer.L()
                // Nothing is compared here, so this action is built only while the slot holds
                // V.k_2.a and is reused after that. The third and sixth entries work the same way.
                if (secondClick === empty) {
                    secondClick = StateAction(sortKey, expanded, 5)
                    composer.h0(secondClick)
                }
                composer.p(false)
                R.n_2.b(secondText, secondClick as () -> Unit, null, SortMenuSingletons.secondIcon, null, false, null, null, composer, 3126, 500)

                val thirdText = SortMenuSingletons.thirdText
                composer.X(5004770)
                var thirdClick = composer.L()
                if (thirdClick === empty) {
                    thirdClick = SortKeyAction(sortKey, 8)
                    composer.h0(thirdClick)
                }
                composer.p(false)
                R.n_2.b(thirdText, thirdClick as () -> Unit, null, SortMenuSingletons.thirdIcon, null, false, null, null, composer, 3126, 500)

                val fourthText = SortMenuSingletons.fourthText
                composer.X(-1224400529)
                val fourthChanged = composer.i(menu)
                var fourthClick = composer.L()
                // The fourth and fifth entries share group key -1224400529. They differ only in
                // the states passed and in the last ToggleAction argument, 0 or 1.
                if (fourthChanged || fourthClick === empty) {
                    val action = ToggleAction(menu, sortKey, showFilter, showArchive, 0)
                    composer.h0(action)
                    fourthClick = action
                }
                composer.p(false)
                R.n_2.b(fourthText, fourthClick as () -> Unit, null, SortMenuSingletons.fourthIcon, null, false, null, null, composer, 3078, 500)

                val fifthText = SortMenuSingletons.fifthText
                composer.X(-1224400529)
                val fifthChanged = composer.i(menu)
                var fifthClick = composer.L()
                if (fifthChanged || fifthClick === empty) {
                    val action = ToggleAction(menu, sortKey, showDelete, sortAscending, 1)
                    composer.h0(action)
                    fifthClick = action
                }
                composer.p(false)
                R.n_2.b(fifthText, fifthClick as () -> Unit, null, SortMenuSingletons.fifthIcon, null, false, null, null, composer, 3078, 500)

                val sixthText = SortMenuSingletons.sixthText
                composer.X(-1633490746)
                var sixthClick = composer.L()
                if (sixthClick === empty) {
                    sixthClick = StateAction(sortKey, onSelect, 6)
                    composer.h0(sixthClick)
                }
                composer.p(false)
                R.n_2.b(sixthText, sixthClick as () -> Unit, null, SortMenuSingletons.sixthIcon, null, false, null, null, composer, 3126, 500)

                // Separates the seventh entry from the six above it.
                R.R0_2.c(null, 0.0f, 0L, composer, 0, 7)

                val seventhText = SortMenuSingletons.seventhText
                composer.X(-1633490746)
                // Rebuilt when onDismiss changes, so the click never keeps an older callback.
                val dismissChanged = composer.g(onDismiss)
                var seventhClick = composer.L()
                if (dismissChanged || seventhClick === empty) {
                    seventhClick = CallbackAction(onDismiss, sortKey, 5)
                    composer.h0(seventhClick)
                }
                composer.p(false)
                R.n_2.b(seventhText, seventhClick as () -> Unit, null, SortMenuSingletons.seventhIcon, null, false, null, null, composer, 3078, 500)
                // Closes the group opened with key 1006319720.
                composer.p(false)
            }
        }
        return Unit
    }
}
