package app.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * Scrolls the list to the heading of the pending day, if one is set and present in
 * [entries], then holds off scroll feedback for 900 ms and clears the pending day.
 */
suspend fun scrollToTodayJob(
    listState: LazyListState,
    todayTime: MutableState<Long?>,
    entries: List<TimedLabel>,
    scrollTarget: MutableLongState,
) {
    val today = todayTime.value ?: return
    val idx = entries.indexOfFirst { it is TitledEntry && it.timestamp == today }
    // If that day is missing from entries, this returns before clearing, so the pending day stays
    // set for a later call.
    if (idx < 0) return
    listState.scrollToItem(idx)
    // Scroll feedback stays off until this moment.
    scrollTarget.longValue = System.currentTimeMillis() + 900
    todayTime.value = null
}
