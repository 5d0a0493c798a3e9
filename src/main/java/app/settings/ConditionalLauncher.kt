/*
 * Shows an accent-tinted check icon only when this item's expected value equals the current value
 * held in the shared state.
 */
package app.settings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.icons.ListIcons
import app.screens.currentColors

class ConditionalLauncher(
    val expectedValue: String,
    val valueState: MutableState<String>,
    val caseId: Int,
) {
    @Composable
    operator fun invoke() {
        when (caseId) {
            0 -> AppScreens.FEEDBACK_TYPES
            else -> FolderScreens.FOLDER_ICONS
        }
        // This is an exact, case-sensitive string comparison. Reading valueState.value inside the
        // composable makes the check re-evaluate whenever that state changes.
        if (expectedValue == valueState.value) {
            // Ícone de check no item selecionado
            Icon(ListIcons.checkIcon(), null, tint = currentColors().accent)
        }
    }
}
