package app.calendar

import C.F_2
import V.c0_2
import V.d0_2
import android.view.View

/** Feeds each distinct first-visible-item index of [listState] to a [ScrollHapticCollector]. */
suspend fun scrollObserverJob(
    listState: F_2,
    userData: Boolean,
    entries: List<TimedLabel>,
    todayTime: Long,
    hapticView: View,
    nowTimestamp: d0_2,
    lastPerformedId: d0_2,
    scrollOffset: c0_2,
) {
    // The collector keeps no mutable fields of its own; state carries across calls through
    // nowTimestamp, lastPerformedId and scrollOffset.
    J3.G_2.f(
        V.b_2.x {
            listState.e.c.f()
        },
    ).c(
        ScrollHapticCollector(
            userData = userData,
            entries = entries,
            todayTime = todayTime,
            hapticView = hapticView,
            listState = listState,
            nowTimestamp = nowTimestamp,
            lastPerformedId = lastPerformedId,
            scrollOffset = scrollOffset,
        ),
    )
}
