/*
 * Builds the rows of a lazy day-agenda list in one of two layouts, chosen by whether selectedDate
 * is null. With no date selected it lists today: an optional calendar header, a task count, a tip,
 * agenda rows, a collapsible overdue section, a day header, an empty state and the task rows. With
 * a date selected it lists that date's agenda, a header, an empty state, the upcoming rows and a
 * back action. The instance only holds a snapshot of this data, and invoke runs with the
 * LazyListScope receiver, so the order of the calls below is the order in which rows are
 * requested.
 */
package app.calendar

import adapters.Foundation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.screens.ModalSheetLambda
import app.settings.FolderListItemContent
import app.settings.FriendRequestLambda
import app.settings.IndexedItemLambda
import app.settings.ItemContent
import app.settings.MappedSelector

/**
 * folderCount feeds only the count label, and dayMillis feeds only the today-mode empty state.
 * todayMillis feeds the calendar header, the today day header and the selected-mode empty state.
 */
class DayAgendaContent(
    val folderCount: Int,
    val todayMillis: Long,
    val dayMillis: Long,
    val selectedDateState: MutableState<Long?>,
    val overdueCollapsed: MutableState<Boolean>,
    val selectedDate: Long?,
    val tasks: List<*>,
    val overdue: List<*>,
    val agenda: List<*>,
    val upcoming: List<*>,
    val showCalendar: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(this_LazyColumn: LazyListScope) {
        // selectedDateState goes to the calendar header and to the back action.
        val selectedDate = this.selectedDate
        val todayMillis = this.todayMillis

        // This check sits outside the mode branch, so when the calendar row "cal" is shown it
        // comes first in both layouts.
        if (showCalendar) {
            Foundation.item(
                this_LazyColumn,
                "cal",
                composableLambdaInstance(-554961790, true, FriendRequestLambda(selectedDate, todayMillis, selectedDateState, 2)),
                2
            )
        }

        if (selectedDate == null) {
            Foundation.item(
                this_LazyColumn,
                "count",
                composableLambdaInstance(-85988423, true, TaskCountLabel(folderCount)),
                2
            )

            // The tip depends on tasks and overdue but not on agenda, so an agenda with both other
            // lists empty shows no tip.
            if (!tasks.isEmpty() || !overdue.isEmpty()) {
                Foundation.item(this_LazyColumn, "tip", DayAgendaSlots.tip, 2)
            }

            if (!agenda.isEmpty()) {
                Foundation.item(this_LazyColumn, "agenda", DayAgendaSlots.agenda, 2)

                // Each row group passes one list to the key mapper, the per-index lambda and the
                // row content, with its size as the count, so all three index the same list. Only
                // the small integer arguments differ between sections.
                val folder = agenda
                Foundation.items(this_LazyColumn,
                    folder.size,
                    ListIndexMapper(MappedSelector(17), folder, 0),
                    IndexedItemLambda(10, folder),
                    composableLambdaInstance(-632812321, true, ItemContent(8, folder))
                )
            }

            // The "ovh" header is added whenever anything is overdue, even while the section is
            // collapsed, and it gets the toggle state.
            if (!overdue.isEmpty()) {
                // overdueCollapsed.value must hold a Boolean (true while the rows are hidden), or the
                // cast below throws.
                Foundation.item(
                    this_LazyColumn,
                    "ovh",
                    composableLambdaInstance(2090491596, true, FolderContentLambda(overdue, overdueCollapsed, 2)),
                    2
                )

                // Overdue rows are listed only while the section is not collapsed
                if (!(overdueCollapsed.value as Boolean)) {
                    val folder2 = overdue
                    Foundation.items(this_LazyColumn,
                        folder2.size,
                        ListIndexMapper(MappedSelector(18), folder2, 1),
                        IndexedItemLambda(11, folder2),
                        composableLambdaInstance(-632812321, true, ItemContent(9, folder2))
                    )
                }
            }

            // The today header is added on every today-mode pass, even when tasks and overdue are
            // both empty.
            Foundation.item(
                this_LazyColumn,
                "dh",
                composableLambdaInstance(776045360, true, FolderListItemContent(1, todayMillis)),
                2
            )

            // The empty state still receives the overdue list, so its icon can depend on it. The
            // items call below then adds zero rows.
            if (tasks.isEmpty()) {
                Foundation.item(
                    this_LazyColumn,
                    "empty",
                    composableLambdaInstance(1253696653, true, EmptyStateContent(dayMillis, overdue)),
                    2
                )
            }

            val folder3 = tasks
            Foundation.items(this_LazyColumn,
                folder3.size,
                ListIndexMapper(MappedSelector(19), folder3, 27),
                IndexedItemLambda(7, folder3),
                composableLambdaInstance(-632812321, true, ItemContent(5, folder3))
            )
        } else {
            // In this branch selectedDate is non-null, which the date comparison in
            // EmptyStateContent needs. No tip, count or overdue section is added here.
            if (!agenda.isEmpty()) {
                Foundation.item(this_LazyColumn, "agenda2", DayAgendaSlots.selectedAgenda, 2)

                val agendaList = agenda
                Foundation.items(this_LazyColumn,
                    agendaList.size,
                    ListIndexMapper(MappedSelector(20), agendaList, 28),
                    IndexedItemLambda(8, agendaList),
                    composableLambdaInstance(-632812321, true, ItemContent(6, agendaList))
                )
            }

            Foundation.item(
                this_LazyColumn,
                "dh2",
                composableLambdaInstance(2009634818, true, ModalSheetLambda(selectedDate, 3)),
                2
            )

            // Only upcoming is checked, so this empty state can appear below agenda rows for the
            // same date.
            if (upcoming.isEmpty()) {
                Foundation.item(
                    this_LazyColumn,
                    "empty2",
                    composableLambdaInstance(-1316834860, true, EmptyStateContent(selectedDate, todayMillis)),
                    2
                )
            }

            val folder4 = upcoming
            Foundation.items(this_LazyColumn,
                folder4.size,
                ListIndexMapper(MappedSelector(21), folder4, 29),
                IndexedItemLambda(9, folder4),
                composableLambdaInstance(-632812321, true, ItemContent(7, folder4))
            )

            Foundation.item(
                this_LazyColumn,
                "back",
                composableLambdaInstance(1858576697, true, app.settings.FolderContentLambda(selectedDateState, 5)),
                2
            )
        }
    }
}
