package app.onboarding

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The confirmation keypad of "Complete seu cadastro": the same PIN as the one created
 * ([firstPinState]) saves the profile with it (ProfileUpdateJob: update_profile, then set_pin);
 * a different one goes back to the creation step (1) with an error. Returns whether it matched.
 */
class ConfirmStepHandler(
    private val firstPinState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val stepState: MutableIntState,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val askName: Boolean,
    private val view: View,
    private val phoneState: MutableState<String>,
    private val nameState: MutableState<String>,
) : (String) -> Boolean {
    override fun invoke(pin: String): Boolean {
        if (pin != firstPinState.value) {
            errorState.value = "As senhas não conferem. Tente de novo."
            stepState.intValue = 1
            return false
        }
        errorState.value = null
        loadingState.value = true
        scope.launch {
            ProfileUpdateJob(askName, pin, view, phoneState, nameState, errorState, stepState, loadingState)
        }
        return true
    }
}
