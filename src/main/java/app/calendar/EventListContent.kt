/*
 * Fills a lazy list with a calendar block, a section header, an "empty" placeholder when there are
 * no events, and then one row per device event. Rows appear in the order they are added to the
 * scope, so the calendar block always comes first and the events last. The event rows take their
 * keys, content types and content from the shared helpers built over the same events list.
 */
package app.calendar

import adapters.Foundation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.settings.FriendRequestLambda
import app.settings.IndexedItemLambda
import app.settings.ItemContent
import app.settings.MappedSelector

/**
 * today and startSentinel go to the calendar block, and today and localizedContext go to the
 * header.
 */
internal class EventListContent(
    val events: ArrayList<DeviceEvent>,
    val today: MutableState<Long?>,
    val startSentinel: Long,
    val items: List<Any?>,
    val localizedContext: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keyed "cal"; the composable instance uses a fixed key so that recomposition reuses it.
        Foundation.item(
            scope,
            "cal",
            composableLambdaInstance(-1405400594, true, FriendRequestLambda(this.today, this.startSentinel, this.items, 1)),
            2,
        )
        Foundation.item(scope, "h", composableLambdaInstance(-119901993, true, ScreenSectionLambda(1, this.today, this.localizedContext)), 2)
        // The placeholder is added in addition to the event rows, which are zero when the list is
        // empty.
        if (this.events.isEmpty()) {
            Foundation.item(scope, "empty", DayAgendaSlots.emptyItem, 2)
        }
        // Keys "ce_<id>_<start>", the device-event key of this list.
        val selector = MappedSelector(26)
        val count = this.events.size
        // Maps each row index to the key the selector derives from the event at that index.
        val provider = ListIndexMapper(selector, this.events, 23)
        val contentType = IndexedItemLambda(8, this.events)
        val itemProvider = ItemContent(10, this.events)
        // count is the size of events, so the key, type and content lambdas are only asked for
        // indices within range.
        Foundation.items(scope, count, provider, contentType, composableLambdaInstance(-632812321, true, itemProvider))
    }
}
