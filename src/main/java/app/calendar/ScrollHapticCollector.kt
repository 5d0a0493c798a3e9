package app.calendar

import C.F_2
import C.w_2
import V.c0_2
import V.d0_2
import android.view.HapticFeedbackConstants
import android.view.View
import app.model.Settings

internal class ScrollHapticCollector(
    val userData: Boolean,
    val entries: List<TimedLabel>,
    val todayTime: Long,
    val hapticView: View,
    val listState: F_2,
    val nowTimestamp: d0_2,
    val lastPerformedId: d0_2,
    val scrollOffset: c0_2,
) : J3.h_2<Int> {
    override suspend fun a(value: Int) {
        // Does nothing while nowTimestamp is still in the future or userData is true.
        if (System.currentTimeMillis() >= nowTimestamp.g() && !userData) {
            val entry = k3.n_2.V(value, entries)
            if (entry != null) {
                val ts = if (entry.timestamp == 0L) todayTime else entry.timestamp
                // Ticks once per new timestamp, not once per index.
                if (ts != lastPerformedId.g()) {
                    lastPerformedId.h(ts)
                    if (Settings.isHaptics()) hapticView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
                val lastVisible = k3.n_2.a0(listState.h().k as List<w_2>)?.a ?: 0
                // Within 12 entries of the end, the offset grows by 30 per call while below 730;
                // e.g. 720 becomes 750.
                if (lastVisible > entries.size - 12 && scrollOffset.g() < 730) {
                    scrollOffset.h(scrollOffset.g() + 30)
                }
            }
        }
    }
}
