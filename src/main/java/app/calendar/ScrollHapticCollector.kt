/*
 * Reacts to each first-visible index of a list with a haptic tick when the visible day changes,
 * and raises a shared scroll offset near the list's end. It stays silent until the suppression
 * time in nowTimestamp has passed, and whenever userData is true.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.flow.FlowCollector
import android.view.HapticFeedbackConstants
import android.view.View
import app.model.Settings

internal class ScrollHapticCollector(
    val userData: Boolean,
    val entries: List<TimedLabel>,
    val todayTime: Long,
    val hapticView: View,
    val listState: LazyListState,
    val nowTimestamp: MutableLongState,
    val lastPerformedId: MutableLongState,
    val scrollOffset: MutableIntState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // While the clock is still before nowTimestamp, for example within 900 ms of a
        // programmatic jump, emissions are ignored entirely.
        if (System.currentTimeMillis() >= nowTimestamp.longValue && !userData) {
            val entry = entries.getOrNull(value)
            if (entry != null) {
                // A timestamp of 0 counts as today, so such entries tick together with today's
                // entries.
                val ts = if (entry.timestamp == 0L) todayTime else entry.timestamp
                if (ts != lastPerformedId.longValue) {
                    lastPerformedId.longValue = ts
                    if (Settings.haptics) hapticView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
                val lastVisible = (listState.layoutInfo.visibleItemsInfo as List<LazyListItemInfo>).lastOrNull()?.index ?: 0
                // Near-end test, for example with 50 entries: a last visible index of 39 passes
                // because it is above 38. From 720 the offset grows to 750 and then stops, because
                // 750 is no longer below 730. An empty visible list counts as index 0.
                if (lastVisible > entries.size - 12 && scrollOffset.intValue < 730) {
                    scrollOffset.intValue = scrollOffset.intValue + 30
                }
            }
        }
    }
}
