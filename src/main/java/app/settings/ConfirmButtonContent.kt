package app.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.screens.ColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Excluir" button of the delete-account dialog: enabled only once "EXCLUIR" is typed; it
 * hides the dialog and deletes the account on [scope], closing the settings when that succeeds.
 */
class ConfirmButtonContent(
    private val scope: CoroutineScope,
    private val close: () -> Unit,
    private val text: MutableState<Any?>,
    private val shown: MutableState<Any?>,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = {
                shown.value = false
                text.value = ""
                scope.launch { deleteAccount(close) }
            },
            enabled = (text.value as String).trim() == "EXCLUIR",
        ) { Text("Excluir", color = ColorPalette.Red) }
    }
}
