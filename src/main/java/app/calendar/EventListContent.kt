package app.calendar

import app.settings.FriendRequestLambda
import app.settings.MappedSelector
import f1.ItemProvider

internal class EventListContent(
    val events: ArrayList<DeviceEvent>,
    val today: V.X_2<Long?>,
    val startSentinel: Long,
    val items: List<Any?>,
    val localizedContext: String,
) : (C.j_2) -> Unit {
    override fun invoke(scope: C.j_2) {
        // Items are added in order: calendar header, heading, optional empty placeholder, then one
        // item per event.
        C.j_2.k(
            scope,
            "cal",
            d0.d_2(-1405400594, FriendRequestLambda(this.today, this.startSentinel, this.items, 1), true),
            2,
        )
        C.j_2.k(scope, "h", d0.d_2(-119901993, ScreenSectionLambda(1, this.today, this.localizedContext), true), 2)
        // With no events, the placeholder shows and the event block adds zero items.
        if (this.events.isEmpty()) {
            C.j_2.k(scope, "empty", SingletonLambdas.emptyItem, 2)
        }
        val selector = MappedSelector(8)
        val count = this.events.size
        val provider = ItemProvider(23, selector, this.events)
        val contentType = D0.W_2(8, this.events)
        val itemProvider = C.i_2(this.events, 4)
        scope.l(count, provider, contentType, d0.d_2(-632812321, itemProvider, true))
    }
}
