package app.calendar

import app.common.FolderItemLambda
import app.screens.ModalSheetLambda
import app.settings.FolderListItemContent
import app.settings.FriendRequestLambda
import app.settings.IndexedItemLambda
import app.settings.ItemContent
import app.settings.MappedSelector
import app.settings.PreferenceAction

/**
 * selectedDate picks the layout. When it is null, the column shows count, tip, agenda, overdue,
 * header and tasks. Otherwise it shows agenda2, the dh2 header, upcoming and back. The item keys
 * are distinct string literals across both branches, so new keys should not reuse them.
 */
class DayAgendaContent(
    val folderCount: Int,
    val todayMillis: Long,
    val dayMillis: Long,
    val expandedState: V.X_2<Boolean>,
    val overdueExpanded: V.X_2<Boolean>,
    val selectedDate: Long?,
    val tasks: List<*>,
    val overdue: List<*>,
    val agenda: List<*>,
    val upcoming: List<*>,
    val showCalendar: Boolean
) : Function1<C.j_2, Unit> {
    override fun invoke(this_LazyColumn: C.j_2) {
        // composableLambda holds expandedState. It goes to the calendar header and to the back
        // action.
        val composableLambda = expandedState
        val selectedDate = this.selectedDate
        val todayMillis = this.todayMillis

        if (showCalendar) {
            C.j_2.k(
                this_LazyColumn,
                "cal",
                d0.d_2(-554961790, FriendRequestLambda(selectedDate, todayMillis, composableLambda, 2), true),
                2
            )
        }

        if (selectedDate == null) {
            C.j_2.k(
                this_LazyColumn,
                "count",
                d0.d_2(-85988423, TaskCountLabel(folderCount), true),
                2
            )

            // The tip is hidden only when tasks and overdue are both empty.
            if (!tasks.isEmpty() || !overdue.isEmpty()) {
                C.j_2.k(this_LazyColumn, "tip", DayAgendaSlots.tip, 2)
            }

            if (!agenda.isEmpty()) {
                C.j_2.k(this_LazyColumn, "agenda", DayAgendaSlots.agenda, 2)

                val folder = agenda
                this_LazyColumn.l(
                    folder.size,
                    ListIndexMapper(MappedSelector(17), folder, 0),
                    IndexedItemLambda(10, folder),
                    d0.d_2(-632812321, ItemContent(8, folder), true)
                )
            }

            if (!overdue.isEmpty()) {
                // overdueExpanded.value must hold a Boolean, or the cast below throws.
                C.j_2.k(
                    this_LazyColumn,
                    "ovh",
                    d0.d_2(2090491596, FolderContentLambda(overdue, overdueExpanded, 2), true),
                    2
                )

                // Overdue rows are listed only while the section is not collapsed
                if (!(overdueExpanded.value as Boolean)) {
                    val folder2 = overdue
                    this_LazyColumn.l(
                        folder2.size,
                        ListIndexMapper(MappedSelector(18), folder2, 1),
                        IndexedItemLambda(11, folder2),
                        d0.d_2(-632812321, ItemContent(9, folder2), true)
                    )
                }
            }

            // The dh header is always emitted in this branch, even when every list is empty.
            C.j_2.k(
                this_LazyColumn,
                "dh",
                d0.d_2(776045360, FolderListItemContent(todayMillis, 1), true),
                2
            )

            if (tasks.isEmpty()) {
                C.j_2.k(
                    this_LazyColumn,
                    "empty",
                    d0.d_2(1253696653, EmptyStateContent(dayMillis, overdue), true),
                    2
                )
            }

            // This is called even when tasks is empty. A size of 0 adds no rows, so the empty
            // state above stands alone.
            val folder3 = tasks
            this_LazyColumn.l(
                folder3.size,
                FolderItemLambda(27, MappedSelector(19), folder3),
                IndexedItemLambda(7, folder3),
                d0.d_2(-632812321, ItemContent(5, folder3), true)
            )
        } else {
            if (!agenda.isEmpty()) {
                C.j_2.k(this_LazyColumn, "agenda2", DayAgendaSlots.selectedAgenda, 2)

                val agendaList = agenda
                this_LazyColumn.l(
                    agendaList.size,
                    FolderItemLambda(28, MappedSelector(20), agendaList),
                    IndexedItemLambda(8, agendaList),
                    d0.d_2(-632812321, ItemContent(6, agendaList), true)
                )
            }

            C.j_2.k(
                this_LazyColumn,
                "dh2",
                d0.d_2(2009634818, ModalSheetLambda(selectedDate, 3), true),
                2
            )

            // The empty-state call passes (selectedDate, todayMillis), which selects variant 0 of
            // EmptyStateContent.
            if (upcoming.isEmpty()) {
                C.j_2.k(
                    this_LazyColumn,
                    "empty2",
                    d0.d_2(-1316834860, EmptyStateContent(selectedDate, todayMillis), true),
                    2
                )
            }

            val folder4 = upcoming
            this_LazyColumn.l(
                folder4.size,
                FolderItemLambda(29, MappedSelector(21), folder4),
                IndexedItemLambda(9, folder4),
                d0.d_2(-632812321, ItemContent(7, folder4), true)
            )

            C.j_2.k(
                this_LazyColumn,
                "back",
                d0.d_2(1858576697, PreferenceAction(composableLambda, 5), true),
                2
            )
        }
    }
}
