package app.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The "Cancelar" button of a dialog with a typed confirmation: hides the dialog and clears the text. */
class DismissButtonContent(
    private val shown: MutableState<Any?>,
    private val text: MutableState<Any?>,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = {
            shown.value = false
            text.value = ""
        }) { Text("Cancelar") }
    }
}
