/*
 * Renders one lazy-list row by index, with caseIndex choosing the kind of row. Cases 6, 8 and 10
 * draw an EventRow for a DeviceEvent. Every other case draws TaskUi.SwipeActions for a TaskItem
 * and then TaskUi.EmptyState.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.calendar.DeviceEvent
import app.calendar.EventRow
import app.model.TaskItem
import app.pin.TaskUi

// Row content for the lazy lists; caseIndex selects which list the row belongs to.
internal class ItemContent(
    val caseIndex: Int,
    val items: List<*>,
) {
    @Composable
    operator fun invoke(receiver: LazyItemScope, index: Int) {
        // The element type must match the case, or the cast throws: a TaskItem case fed a
        // DeviceEvent fails, and so does the reverse. index must also lie inside items.
        when (caseIndex) {
            0 -> {
                TaskUi.SwipeActions(items[index] as TaskItem)
                TaskUi.EmptyState()
            }
            1 -> {
                TaskUi.SwipeActions(items[index] as TaskItem, true, true)
                TaskUi.EmptyState()
            }
            // Cases 2 and 3 pass the same arguments, so they render the same row.
            2 -> {
                TaskUi.SwipeActions(items[index] as TaskItem, true, false)
                TaskUi.EmptyState()
            }
            3 -> {
                TaskUi.SwipeActions(items[index] as TaskItem, true, false)
                TaskUi.EmptyState()
            }
            // Cases 4, 5 and 7 and the else branch pass false as the single extra argument. Case 9
            // passes true.
            4 -> {
                TaskUi.SwipeActions(items[index] as TaskItem, false)
                TaskUi.EmptyState()
            }
            5 -> {
                TaskUi.SwipeActions(items[index] as TaskItem, false)
                TaskUi.EmptyState()
            }
            6 -> EventRow(items[index] as DeviceEvent)
            7 -> {
                TaskUi.SwipeActions(items[index] as TaskItem, false)
                TaskUi.EmptyState()
            }
            8 -> EventRow(items[index] as DeviceEvent)
            9 -> {
                TaskUi.SwipeActions(items[index] as TaskItem, true)
                TaskUi.EmptyState()
            }
            10 -> EventRow(items[index] as DeviceEvent)
            else -> {
                TaskUi.SwipeActions(items[index] as TaskItem, false)
                TaskUi.EmptyState()
            }
        }
    }
}
