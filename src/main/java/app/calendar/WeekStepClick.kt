/*
 * Click handler that moves a stored date one month back for kind 0, or forward for any other kind,
 * and snaps it to the first of that month. A haptic tick plays first when Settings.haptics is on.
 */
package app.calendar

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableLongState
import app.model.DateUtils
import app.model.Settings

internal class WeekStepClick(
    private val view: View,
    private val state: MutableLongState,
    private val kind: Int, // 0 back, 1 fwd
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                // Shifting the month and then taking its first day gives the previous month's
                // start, whatever day was stored.
                state.longValue = DateUtils.firstDayOfMonth(DateUtils.addMonthsKeepingDay(-1, state.longValue))
            }
            else -> {
                if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                state.longValue = DateUtils.firstDayOfMonth(DateUtils.addMonthsKeepingDay(1, state.longValue))
            }
        }
    }
}
