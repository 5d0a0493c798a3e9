/*
 * Suspending helper for the PIN screen that settles one entry, with its feedback, before the field
 * is reused.
 */
package app.onboarding

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.Settings
import kotlinx.coroutines.delay

/**
 * Após breve pausa valida o PIN digitado; se for recusado, vibra e conta a tentativa.
 * Depois limpa [pinState].
 */
internal suspend fun ClearPinInputAnimation(
    validator: (String) -> Boolean,
    view: View,
    pinState: MutableState<String>,
    attempts: MutableIntState,
    clearingFlag: MutableState<Boolean>,
) {
    delay(150)
    // This is read after the 150 ms delay, so the value checked is whatever the field holds at
    // that moment.
    val current = pinState.value

    if (!validator(current)) {
        if (Settings.haptics) {
            // REJECT needs API 30 (R); older devices fall back to LONG_PRESS.
            view.performHapticFeedback(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.REJECT
                else HapticFeedbackConstants.LONG_PRESS,
            )
        }
        // Only rejected entries are counted. An accepted PIN leaves attempts unchanged, though the
        // field is still emptied below.
        attempts.intValue++
    }

    pinState.value = ""
    // On both the accepted and the rejected path, the flag drops to false only after the field is
    // already empty.
    clearingFlag.value = false
}
