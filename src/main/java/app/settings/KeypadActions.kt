/*
 * A click handler that either starts a person-related coroutine or types one keypad digit into a
 * four-digit PIN, depending on caseIndex. The public constructors fix the case: the first always
 * builds case 2, the digit constructor builds case 3, and the last takes the case from its caller.
 * Shared state is stored in loosely typed fields and cast back inside invoke. The objects passed
 * in must therefore hold the types each case casts to.
 */
package app.settings

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.onboarding.ClearPinInputAnimation
import app.model.Person
import app.model.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click actions: cases 0-2 start the person coroutines, case 3 appends a keypad digit to the PIN.
@Suppress("UNCHECKED_CAST")
internal class KeypadActions private constructor(
    val caseIndex: Int,
    val digit: String?,
    val person: Person?,
    val scope: CoroutineScope,
    val flag: MutableState<Any?>,
    val pinBuffer: MutableState<Any?>,
    val target: Any?,
    val onComplete: Any?,
    val lock: Any?,
) : () -> Unit {

    /**
     * Builds case 2, where invoke clears flag and then launches RemoveFriend.
     */
    constructor(
        scope: CoroutineScope,
        flag: MutableState<Any?>,
        pinBuffer: MutableState<Any?>,
        target: MutableState<Any?>,
        onComplete: MutableState<Any?>,
        lock: MutableState<Any?>,
        person: Person,
    ) : this(2, null, person, scope, flag, pinBuffer, target, onComplete, lock)

    /**
     * Builds case 3, the keypad branch. target must be the View used for haptics and lock a
     * MutableIntState, because that branch casts them back to those types.
     */
    constructor(
        digit: String,
        target: View,
        scope: CoroutineScope,
        flag: MutableState<Any?>,
        pinBuffer: MutableState<Any?>,
        onComplete: (String) -> Boolean,
        lock: MutableIntState,
    ) : this(3, digit, null, scope, flag, pinBuffer, target, onComplete, lock)

    /**
     * caseIndex 0 or 1 launches SendFriendInviteCoroutine and 2 launches RemoveFriend. Any other
     * value reaches the keypad branch, which expects the fields the digit constructor sets.
     */
    constructor(
        person: Person,
        scope: CoroutineScope,
        flag: MutableState<Any?>,
        pinBuffer: MutableState<Any?>,
        target: MutableState<Any?>,
        onComplete: MutableState<Any?>,
        lock: MutableState<Any?>,
        caseIndex: Int,
    ) : this(caseIndex, null, person, scope, flag, pinBuffer, target, onComplete, lock)

    override fun invoke() {
        when (caseIndex) {
            // Cases 0 and 1 launch the same coroutine with the same arguments. The casts to
            // MutableState of String or Boolean are unchecked, so a state holding another type
            // fails only when the coroutine reads it.
            0 -> scope.launch(
                block = SendFriendInviteCoroutine(
                    person!!,
                    flag as MutableState<String>,
                    scope,
                    pinBuffer as MutableState<String>,
                    target as MutableState<String>,
                    onComplete as MutableState<String>,
                    lock as MutableState<Boolean>,
                ),
            )
            1 -> scope.launch(
                block = SendFriendInviteCoroutine(
                    person!!,
                    flag as MutableState<String>,
                    scope,
                    pinBuffer as MutableState<String>,
                    target as MutableState<String>,
                    onComplete as MutableState<String>,
                    lock as MutableState<Boolean>,
                ),
            )
            2 -> {
                // flag is cleared synchronously before the launch, so readers of it see the change
                // before RemoveFriend runs.
                flag.value = null
                scope.launch(
                    block = RemoveFriend(
                        person!!,
                        scope,
                        pinBuffer,
                        target as MutableState<Any?>,
                        onComplete as MutableState<Any?>,
                        lock as MutableState<Any?>,
                    ),
                )
            }
            else -> if (!(flag.value as Boolean)) {
                // The whole branch is skipped while flag is true. The length check caps the buffer
                // at four digits, and taps beyond that are ignored without haptic feedback.
                if ((pinBuffer.value as String).length < 4) {
                    val view = target as View
                    if (Settings.haptics) {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    }
                    // Example: buffer "123" plus digit "4" gives "1234". That reaches length 4,
                    // which sets flag and launches ClearPinInputAnimation.
                    pinBuffer.value = (pinBuffer.value as String) + digit
                    if ((pinBuffer.value as String).length == 4) {
                        // flag is set before the launch so that further digits are blocked while
                        // the launched coroutine, which is given flag, works on the full PIN.
                        flag.value = true
                        scope.launch {
                            ClearPinInputAnimation(
                                onComplete as (String) -> Boolean,
                                view,
                                pinBuffer as MutableState<String>,
                                lock as MutableIntState,
                                flag as MutableState<Boolean>,
                            )
                        }
                    }
                }
            }
        }
    }
}
