package app.actions

import androidx.compose.runtime.MutableState
import app.settings.deleteAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action that starts a job on the screen's scope. Kind 5 is the delete-account confirm
 * button: it closes the dialog (clears the typed word, hides the dialog) and deletes the account
 * on the server, calling onDone when that succeeded.
 */
class LaunchAction(
    private val scope: CoroutineScope,
    private val textState: MutableState<*>,
    private val shownState: MutableState<*>,
    private val onDone: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> {
                (textState as MutableState<String>).value = ""
                (shownState as MutableState<Boolean>).value = false
                scope.launch { deleteAccount(onDone) }
            }
        }
    }
}
