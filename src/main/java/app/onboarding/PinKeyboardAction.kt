/*
 * Keyboard callbacks for the PIN pad and a text field, picked by kind. Kind 0 checks the typed PIN
 * through a PinCheckRequest run by runPinRequest and answers true. Kind 1 submits payload as text
 * and answers Unit.
 */
package app.onboarding

import android.view.View
import androidx.compose.runtime.MutableState
import app.auth.PinCheckRequest
import app.tasks.ui.DefaultStateSource
import app.tasks.ui.SubtaskAction
import app.tasks.ui.submitInput
import kotlinx.coroutines.CoroutineScope

class PinKeyboardAction private constructor(
    val kind: Int,
    val pinState: MutableState<String>,
    val payload: Any,
    val errorState: MutableState<Any?>,
    val actionKey: Any,
    val view: View,
) : (Any?) -> Any {
    constructor(
        pinState: MutableState<String>,
        payload: CoroutineScope,
        errorState: MutableState<Any?>,
        actionKey: MutableState<Any?>,
        view: View,
    ) : this(0, pinState, payload, errorState, actionKey, view)

    constructor(
        actionKey: SubtaskAction,
        payload: String,
        view: View,
        pinState: MutableState<String>,
        errorState: MutableState<Any?>,
    ) : this(1, pinState, payload, errorState, actionKey, view)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> {
            val s = o as String
            // The typed string goes into the request along with pinState, while the scope,
            // errorState and the state in actionKey go to runPinRequest.
            val request = PinCheckRequest(s, pinState, null, 1)
            runPinRequest(payload as CoroutineScope, errorState, actionKey as MutableState<Any?>, view, request)
            // Returns true whatever the check's outcome, right after handing off the request.
            true
        }
        else -> {
            // Identity, not equality, decides isDefault, so only the primary instance itself
            // counts.
            val isDefault = (actionKey as SubtaskAction) === DefaultStateSource.primary
            submitInput(payload as String, view, pinState, errorState, isDefault)
            Unit
        }
    }
}
