package app.onboarding

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Próximo" of "Complete seu cadastro": a user who has a PIN saves the profile at once
 * (ProfileUpdateJob without a PIN); one without a PIN goes on to create it (step 1).
 */
class NextClickHandler(
    private val hasPin: Boolean,
    private val errorState: MutableState<String?>,
    private val stepState: MutableIntState,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val askName: Boolean,
    private val view: View,
    private val phoneState: MutableState<String>,
    private val nameState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        errorState.value = null
        if (!hasPin) {
            stepState.intValue = 1
            return
        }
        loadingState.value = true
        scope.launch {
            ProfileUpdateJob(askName, null, view, phoneState, nameState, errorState, stepState, loadingState)
        }
    }
}
