/*
 * Adapts BiometricPrompt's callback to two lambdas: a successful authentication runs onSuccess,
 * and an authentication error runs onError.
 */
package app.onboarding

import androidx.biometric.BiometricPrompt

class BiometricCallback(
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError()
}
