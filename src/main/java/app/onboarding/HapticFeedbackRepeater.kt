package app.onboarding

import android.view.HapticFeedbackConstants
import android.view.View
import app.model.Settings
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState

/** Steps [progressState] through 1..3, one step every 550 ms, with a haptic tick per step. */
class HapticFeedbackRepeater(private val view: View, private val progressState: MutableIntState) {
    suspend fun run() {
        // Haptics are checked at each step, so turning them off mid-run stops the remaining ticks.
        for (i in 1..3) {
            delay(550)
            progressState.intValue = i
            if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }
}
