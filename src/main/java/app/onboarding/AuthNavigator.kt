package app.onboarding

import android.view.View
import androidx.compose.runtime.MutableState
import app.auth.PinCheckRequest
import kotlinx.coroutines.CoroutineScope

// The sign-in flow's requests, started from AuthFlowScreen's scope (SignUpStepContent). Each one
// runs through runPinRequest: the loading overlay shows meanwhile and a failure becomes the step's
// error text.

/** Looks the e-mail up: an account with a PIN goes to LOGIN_PIN, a new e-mail to NAME. */
fun CoroutineScope.submitEmail(
    view: View,
    emailState: MutableState<String>,
    firstNameState: MutableState<String?>,
    forwardState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    stepState: MutableState<AuthStep>,
    forgotPinState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
) {
    val lookup = EmailLookupAction(emailState, firstNameState, forwardState, errorState, stepState, forgotPinState, null, 0)
    runPinRequest(this, loadingState, errorState, view, lookup)
}

/** Signs in with the e-mail and the typed PIN; the keypad takes the PIN as entered. */
fun CoroutineScope.signIn(
    view: View,
    pin: String,
    emailState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
): Boolean {
    runPinRequest(this, loadingState, errorState, view, PinCheckRequest(pin, emailState, null, 1))
    return true
}

/** "Esqueci minha senha": sends forgot_pin and goes to the code step in forgot-PIN mode. */
fun CoroutineScope.forgotPassword(
    view: View,
    emailState: MutableState<String>,
    forgotPinState: MutableState<Boolean>,
    codeState: MutableState<String>,
    forwardState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    stepState: MutableState<AuthStep>,
    loadingState: MutableState<Boolean>,
) {
    val request = EmailLookupAction(emailState, forgotPinState, codeState, forwardState, errorState, stepState, null, 1)
    runPinRequest(this, loadingState, errorState, view, request)
}

/**
 * The confirmation keypad: a PIN equal to the first one registers (or, in forgot-PIN mode, resets
 * the PIN with the code) and signs in; a different one goes back to CREATE_PIN.
 */
fun CoroutineScope.confirmPin(
    view: View,
    pin: String,
    firstPinState: MutableState<String>,
    forwardState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    stepState: MutableState<AuthStep>,
    loadingState: MutableState<Boolean>,
    forgotPinState: MutableState<Boolean>,
    emailState: MutableState<String>,
    codeState: MutableState<String>,
    nameState: MutableState<String>,
    whatsappState: MutableState<String>,
): Boolean = ConfirmPinAction(
    this, firstPinState, forwardState, errorState, stepState, loadingState, view,
    forgotPinState, emailState, codeState, nameState, whatsappState,
)(pin)

/** "Reenviar código": sends forgot_pin again for the same e-mail. */
fun CoroutineScope.resendCode(
    view: View,
    emailState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
) {
    runPinRequest(this, loadingState, errorState, view) { ForgotPinRequest(emailState) }
}
