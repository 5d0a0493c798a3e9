package app.components

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import app.auth.PinCheckRequest
import app.model.Settings
import app.onboarding.ClickAction2
import app.onboarding.DelayedUnlock
import app.onboarding.runPinRequest
import app.pin.PinKeyboard
import app.screens.currentColors
import br.com.zenteria.h6list.MainActivity

/**
 * The lock screen, drawn over everything while SessionManager.loading is set (a PIN lock is pending):
 * the PIN keypad, checked on the device by PinCheckRequest mode 0, and, with biometrics on
 * ("faceIDEnabled"), the fingerprint key (ClickAction2 kind 0) and a prompt shortly after it shows
 * (DelayedUnlock). Both ways in end in SessionManager.unlock(), which removes this overlay.
 */
@Composable
fun LoadingOverlay() {
    val view: View = LocalView.current
    val scope = rememberCoroutineScope()
    val biometric = remember { Settings.getBoolean("faceIDEnabled", true) }
    // The PIN being checked (cleared when refused), the check in progress and its error text.
    val pinState = remember { mutableStateOf("") }
    val checking = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) { DelayedUnlock(biometric, view).unlock() }
    // Back leaves the app instead of reaching the content under the lock.
    BackHandler { MainActivity.instance?.moveTaskToBack(true) }

    Box(
        Modifier.fillMaxSize()
            .background(currentColors().background)
            // Swallows touches so nothing under the lock can be used.
            .clickable(remember { MutableInteractionSource() }, null) {}
            .statusBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        PinKeyboard(
            title = "Digite sua senha",
            subtitle = error.value ?: "Desbloqueie o H6LIST",
            isError = error.value != null,
            showBiometric = biometric,
            onBiometric = remember { ClickAction2(view, 0) },
        ) { pin ->
            if (!checking.value) {
                pinState.value = pin
                runPinRequest(scope, checking, error, view, PinCheckRequest(pin, pinState, null, 0))
            }
            true
        }
    }
}
