/*
 * Watches a lazy list's first visible index and passes each new value to a ScrollHapticCollector
 * built from the given state. The call suspends for as long as the collection runs and returns
 * only when its coroutine is cancelled, so it belongs in a long-lived effect.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import android.view.View

/** Feeds each distinct first-visible-item index of [listState] to a [ScrollHapticCollector]. */
suspend fun scrollObserverJob(
    listState: LazyListState,
    userData: Boolean,
    entries: List<TimedLabel>,
    todayTime: Long,
    hapticView: View,
    nowTimestamp: MutableLongState,
    lastPerformedId: MutableLongState,
    scrollOffset: MutableIntState,
) {
    // snapshotFlow re-reads the index whenever the list state changes, and distinctUntilChanged
    // drops repeats, so the collector runs once for each new index.
    snapshotFlow {
        listState.firstVisibleItemIndex
    }.distinctUntilChanged().collect(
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
