package app.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.model.ToastMessage

// Mostra o destaque, espera 3500 ms, esconde e chama onFinished 300 ms depois.
class HighlightSequence(
    private val folder: ToastMessage?,
    private val onFinished: () -> Unit,
    private val selectedFolderState: MutableState<ToastMessage?>,
    private val showWhiteGlowState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // A null folder returns at once, leaving both states untouched.
        val entry = folder ?: return
        selectedFolderState.value = entry
        showWhiteGlowState.value = true
        // Pausa de 3500ms sem alterar o estado
        delay(3500)
        // Inicia a saída do destaque
        showWhiteGlowState.value = false
        // If the coroutine is cancelled during either delay, onFinished never runs.
        delay(300)
        onFinished()
    }
}
