package app.onboarding

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import app.model.Announcer
import app.model.PlanType
import app.model.Settings

class FinishOnboarding(private val view: View) {
    fun finish() {
        // The plan is announced first. Haptic confirmation follows only when haptics are on, using
        // CONFIRM on API 30+ and LONG_PRESS before that.
        // Which of the five PlanType signals this is isn't shown by the code; FIRST stands for it,
        // as in ClickAction2's finish.
        Announcer.queue.tryEmit(PlanType.FIRST)
        if (Settings.haptics) {
            view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.LONG_PRESS)
        }
    }
}
