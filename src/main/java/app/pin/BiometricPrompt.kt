package app.pin

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.onboarding.BiometricCallback

/**
 * Asks for the fingerprint or face on [activity]; [onSuccess] runs once it is recognised. Cancelling
 * or an error just closes the prompt, and the PIN keypad stays as the way in.
 */
fun showBiometricPrompt(activity: FragmentActivity, title: String, onSuccess: () -> Unit) {
    val prompt = BiometricPrompt(
        activity,
        ContextCompat.getMainExecutor(activity),
        BiometricCallback(onSuccess) {}
    )
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        .setNegativeButtonText("Usar senha")
        .build()
    prompt.authenticate(info)
}
