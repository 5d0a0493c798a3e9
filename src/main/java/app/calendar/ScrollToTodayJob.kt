package app.calendar

import C.F_2
import V.X_2
import V.d0_2

/**
 * Scrolls the list to the heading of the pending day, if one is set and present in
 * [entries], then holds off scroll feedback for 900 ms and clears the pending day.
 */
suspend fun scrollToTodayJob(
    listState: F_2,
    todayTime: X_2<Long?>,
    entries: List<TimedLabel>,
    scrollTarget: d0_2,
) {
    val today = todayTime.value ?: return
    val idx = entries.indexOfFirst { it is TitledEntry && it.timestamp == today }
    // If that day is missing from entries, this returns before clearing, so the pending day stays
    // set for a later call.
    if (idx < 0) return
    F_2.f(listState, idx)
    // Scroll feedback stays off until this moment.
    scrollTarget.h(System.currentTimeMillis() + 900)
    todayTime.value = null
}
