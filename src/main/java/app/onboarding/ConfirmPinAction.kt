/*
 * Checks the second PIN entry against the first during PIN creation. A match marks the PIN as
 * confirmed and starts a PinSubmitAction in the given scope with the shared form states. A
 * mismatch sends the flow back to the CREATE_PIN step with an error message and returns false.
 */
package app.onboarding

import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmPinAction(
    val scope: CoroutineScope,
    val originalPin: MutableState<String>,
    val createState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val stepState: MutableState<AuthStep>,
    val confirmedState: MutableState<Boolean>,
    val view: View,
    val nameState: MutableState<Boolean>,
    val colorState: MutableState<String>,
    val iconState: MutableState<String>,
    val dateState: MutableState<String>,
    val sortState: MutableState<String>
) : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean {
        // The argument must be a String; anything else throws ClassCastException.
        val s = o as String
        return if (s == originalPin.value) {
            confirmedState.value = true
            errorState.value = null
            val action = PinSubmitAction(
                s,
                view,
                nameState,
                colorState,
                iconState,
                dateState,
                sortState,
                createState,
                errorState,
                stepState,
                confirmedState
            )
            // The submit work is launched without waiting, so invoke returns true before it runs.
            scope.launch { action.run() }
            true
        } else {
            // On a mismatch it goes back to CREATE_PIN without cleaning, and the message is set
            // afterwards. That keeps this text in place whatever updateStep did to errorState.
            updateStep(
                forwardState = createState,
                errorState = errorState,
                stepState = stepState,
                step = AuthStep.CREATE_PIN,
                forward = false
            )
            errorState.value = "As senhas não conferem. Tente de novo."
            false
        }
    }
}
