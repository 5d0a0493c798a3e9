package app.screens

import androidx.compose.runtime.MutableState
import app.model.logoutCoroutine
import br.com.zenteria.h6list.App

/**
 * A dialog's confirm action bound to the dialog's shown flag. Kind 3 is "Sair" in the log-out
 * dialog: hide the dialog, log out (the server is told, the local session cleared) and run [action]
 * (close the settings).
 */
class ActionBinding(private val action: () -> Unit, private val shown: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (shown as MutableState<Any?>).value = false
        App.scope.logoutCoroutine()
        action()
    }
}
