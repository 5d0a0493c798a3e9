package app.calendar

import adapters.Foundation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.settings.FriendRequestLambda
import app.settings.MappedSelector
import f1.ItemProvider

internal class EventListContent(
    val events: ArrayList<DeviceEvent>,
    val today: MutableState<Long?>,
    val startSentinel: Long,
    val items: List<Any?>,
    val localizedContext: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are added in order: calendar header, heading, optional empty placeholder, then one
        // item per event.
        Foundation.item(
            scope,
            "cal",
            composableLambdaInstance(-1405400594, true, FriendRequestLambda(this.today, this.startSentinel, this.items, 1)),
            2,
        )
        Foundation.item(scope, "h", composableLambdaInstance(-119901993, true, ScreenSectionLambda(1, this.today, this.localizedContext)), 2)
        // With no events, the placeholder shows and the event block adds zero items.
        if (this.events.isEmpty()) {
            Foundation.item(scope, "empty", DayAgendaSlots.emptyItem, 2)
        }
        val selector = MappedSelector(8)
        val count = this.events.size
        val provider = ItemProvider(23, selector, this.events)
        val contentType = D0.W_2(8, this.events)
        val itemProvider = C.i_2(this.events, 4)
        Foundation.items(scope, count, provider, contentType, composableLambdaInstance(-632812321, true, itemProvider))
    }
}
