/*
 * Packs several zero-argument screen callbacks into one class and picks one by kind. The five
 * stored values are reused with different types per kind, and invoke casts them back. Kind 0
 * starts a forgot-PIN request, kind 1 commits a schedule, kind 2 resets a set of states, and any
 * other kind submits input text.
 */
package app.onboarding

import android.view.View
import androidx.compose.runtime.MutableState
import app.model.Recurrence
import app.screens.Schedule
import app.tasks.ui.DefaultStateSource
import app.tasks.ui.SubtaskAction
import app.tasks.ui.hasTimeValue
import app.tasks.ui.commitSchedule
import app.pin.TaskUi2
import app.tasks.ui.submitInput
import kotlinx.coroutines.CoroutineScope

/** Ações sem argumento das telas, escolhidas por [kind]. */
class PinFlowAction private constructor(
    val kind: Int,
    val loadingState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val stateHolder: Any?,
    val payload: Any?,
    val target: Any?,
) : () -> Unit {
    /**
     * Kind 0 keeps the scope in payload and the view in target.
     */
    constructor(
        loadingState: MutableState<Any?>,
        payload: CoroutineScope,
        resultState: MutableState<Any?>,
        stateHolder: MutableState<Any?>,
        view: View,
    ) : this(0, loadingState, resultState, stateHolder, payload, view)

    /**
     * Takes kind directly, so the caller must pass values whose types fit the casts that kind
     * performs.
     */
    constructor(
        loadingState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        stateHolder: MutableState<Any?>,
        payload: Any?,
        target: Any?,
        kind: Int,
    ) : this(kind, loadingState, resultState, stateHolder, payload, target)

    /**
     * Kind 3 keeps the SubtaskAction in stateHolder, the text in payload and the view in target.
     */
    constructor(
        action: SubtaskAction,
        text: String,
        view: View,
        loadingState: MutableState<Any?>,
        resultState: MutableState<Any?>,
    ) : this(3, loadingState, resultState, action, text, view)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // loadingState doubles as the email state that ForgotPinRequest reads, so it must
                // hold a String when the lambda runs.
                val w: suspend () -> Unit = { ForgotPinRequest(loadingState) }
                runPinRequest(
                    payload as CoroutineScope,
                    resultState,
                    stateHolder as MutableState<Any?>,
                    target as View,
                    w,
                )
            }
            1 -> {
                // loadingState must hold a Long or null here; a null time is passed on to
                // commitSchedule as it is.
                val value = loadingState.value as Long?
                val flag = hasTimeValue(resultState as MutableState<Boolean>)
                // stateHolder's value must be a Recurrence or null; anything else throws
                // ClassCastException.
                val recurrence = (stateHolder as MutableState<Any?>).value as Recurrence?
                commitSchedule(payload as Schedule, target as () -> Unit, value, flag, recurrence)
            }
            2 -> {
                // Each of the five states is written in turn, without any check of their current
                // values.
                loadingState.value = true
                resultState.value = null
                TaskUi2.setFlag(stateHolder as MutableState<Any?>, false)
                (payload as MutableState<Any?>).value = true
                (target as MutableState<Any?>).value = null
            }
            else -> {
                // Identity decides isDefault: only the exact primary instance counts, not an equal
                // object.
                val isDefault = (stateHolder as SubtaskAction) === DefaultStateSource.primary
                submitInput(payload as String, target as View, loadingState, resultState, isDefault)
            }
        }
    }
}
