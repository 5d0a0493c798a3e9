/*
 * Click action that hands the account form's states, passed untyped, to
 * WidgetShortcutUtils.submitSearch on the given scope.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.pin.WidgetShortcutUtils
import kotlinx.coroutines.CoroutineScope

/** The account page's "Salvar alterações": sends name, WhatsApp and e-mail on [scope]. */
@Suppress("UNCHECKED_CAST")
class SaveProfileAction(
    private val scope: CoroutineScope,
    private val saving: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val name: MutableState<Any?>,
    private val whatsapp: MutableState<Any?>,
    private val email: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Each state is cast to the type submitSearch takes: saving to Boolean, error to nullable
        // String, and name, WhatsApp and e-mail to String.
        WidgetShortcutUtils.submitSearch(
            scope, saving as MutableState<Boolean>, error as MutableState<String?>, name as MutableState<String>,
            whatsapp as MutableState<String>, email as MutableState<String>,
        )
    }
}
