/*
 * Draws the lock-screen step of onboarding, chosen by kind. Kind 1 shows a title, an
 * accent-coloured icon tile and a card that nests a kind 0 instance. Kind 0 shows two switch rows
 * bound to passwordState and biometricState. Any other kind shows a text button whose click runs a
 * StateResetAction over both states. The two MutableState values come from the caller and are
 * passed unchanged into nested instances, so every branch reads and writes the same state.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.settings.StateResetAction
import app.settings.ToggleLambdas
import app.screens.UiComponents
import app.screens.currentColors
import adapters.PlaceholderIcons

/**
 * kind selects the layout. The two states are owned by the caller and are never replaced here.
 */
internal class LockScreenContent(
    private val passwordState: MutableState<Boolean>,
    private val biometricState: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                UiComponents.settingRow(
                    PlaceholderIcons.m2_f_2_t(),
                    "Bloquear o app",
                    checked = passwordState.value,
                    onCheckedChange = remember { StateUpdater(passwordState, 5) },
                )
                UiComponents.divider()
                UiComponents.settingRow(
                    PlaceholderIcons.O2_a_2_q(),
                    "Usar Biometria",
                    checked = biometricState.value,
                    onCheckedChange = remember { StateUpdater(biometricState, 6) },
                )
            }
            1 -> {
                titleSection("Proteja suas tarefas", "Desbloqueie o H6LIST com Biometria ou com a sua senha de 4 dígitos.", currentComposer, 0, 0)
                Spacer(Modifier.height(30.dp))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Box(
                        Modifier.size(120.dp).clip(RoundedCornerShape(34)).background(currentColors().accent),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            PlaceholderIcons.O2_a_2_q(),
                            contentDescription = null,
                            modifier = Modifier.size(80.dp),
                            tint = Color.White,
                        )
                    }
                }
                Spacer(Modifier.height(30.dp))
                // The nested kind 0 instance shares both states, so the switches in the card edit
                // the caller's values directly.
                UiComponents.sectionCard { LockScreenContent(passwordState, biometricState, 0).Content() }
            }
            else -> TextButton(
                onClick = remember { StateResetAction(passwordState, biometricState, 3) as () -> Unit },
                content = ToggleLambdas.toggleLambdaF as @Composable RowScope.() -> Unit,
            )
        }
    }
}
