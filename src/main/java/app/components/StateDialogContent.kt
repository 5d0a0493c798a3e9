package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.pin.ComposeUtils

/**
 * A dialog slot bound to one state. Kind 5 is the delete-account text: the warning and the field
 * where "EXCLUIR" is typed into [state]; any other kind is a "Cancelar" button that sets [state]
 * (the dialog's shown flag) to false.
 */
class StateDialogContent(private val state: MutableState<Any?>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            5 -> Column {
                Text("Sua conta e todas as suas tarefas serão apagadas do servidor. Para confirmar, digite EXCLUIR.")
                ComposeUtils.LabeledTextField("Confirmação", state.value as String, { state.value = it }, "EXCLUIR", 1, currentComposer, 0, 0)
            }
            else -> TextButton(onClick = { state.value = false }) { Text("Cancelar") }
        }
    }
}
