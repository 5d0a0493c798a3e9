package app.onboarding

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.Settings

/**
 * Click of a use-case card on the USE step (kind 0): a tap tick, then the card's key (option[0]) is
 * the selection. ScreenComposable's folder buttons (kinds 4 and 7) are DeleteFolderAction.
 */
class ClickHandler(
    private val view: View,
    private val option: List<*>,
    private val selection: State<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        (selection as MutableState<Any?>).value = option[0]
    }
}
