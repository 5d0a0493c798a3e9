/*
 * When enabled, waits 400 ms in a coroutine and then shows the biometric prompt, passing a kind 1
 * ClickAction2 as the action that unlocks the session.
 */
package app.onboarding

import android.view.View
import app.pin.showBiometricPrompt
import br.com.zenteria.h6list.MainActivity
import kotlinx.coroutines.delay

class DelayedUnlock(private val delayBeforeUnlock: Boolean, private val view: View) {
    suspend fun unlock() {
        if (!delayBeforeUnlock) return
        delay(400)
        val activity = MainActivity.instance ?: return
        showBiometricPrompt(activity, "Desbloquear o H6LIST", ClickAction2(view, 1))
    }
}
