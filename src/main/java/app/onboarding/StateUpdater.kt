/*
 * Routes a single value into a shared Compose state in a way picked by an integer kind fixed at
 * construction. Most kinds convert or trim the value and write it, and some also save it to
 * Settings. Kinds 3 and 11 build a content transition whose slide direction comes from kinds 4 and
 * 10. Those kinds read the same state as a Boolean.
 */
package app.onboarding

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import br.com.zenteria.h6list.MainActivity
import app.model.Settings
import app.pin.TaskScreens
import app.pin.showBiometricPrompt
import app.screens.PreferenceResetAction
import androidx.compose.ui.focus.FocusState

/**
 * Whatever is passed to invoke must match the cast in the chosen kind's branch, or a
 * ClassCastException is thrown.
 */
@Suppress("UNCHECKED_CAST")
internal class StateUpdater(
    state: MutableState<*>,
    private val kind: Int
) : (Any?) -> Any {
    // Each kind writes its own type of value, so the state is taken as it comes.
    private val state = state as MutableState<Any>

    /**
     * Setter kinds return Unit, kinds 4 and 10 return an Int offset, and kinds 3 and 11 return a
     * ContentTransform.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> { state.value = (value as FocusState).isFocused; Unit }
        1 -> { state.value = value as String; Unit }
        2 -> { state.value = TaskScreens.formatPhoneNumber(value as String); Unit }
        3 -> {
            // New content springs in from the side chosen by kind 4 and fades in; old content fades out.
            val initialOffset = StateUpdater(state, 4)
            (slideInHorizontally(spring(dampingRatio = 0.85f)) { initialOffset(it) as Int } + fadeIn()) togetherWith fadeOut(tween(120))
        }
        // slideInHorizontally passes the full width, so a width of 300 gives 300 (from the right)
        // when the state is true and -300 (from the left) when it is false.
        4 -> (value as Int).let { initialIndex -> if (state.value as Boolean) initialIndex else -initialIndex }
        5 -> {
            state.value = value as Boolean
            Settings.putBoolean("lockEnabled", value)
            Unit
        }
        // Turning the option on with an activity present leaves the state unchanged here and gives
        // the prompt a kind-8 action on the same state.
        6 -> {
            if (!(value as Boolean)) {
                state.value = false
                Settings.putBoolean("faceIDEnabled", false)
            } else {
                val activity = MainActivity.instance
                if (activity == null) {
                    state.value = true
                    Settings.putBoolean("faceIDEnabled", true)
                } else {
                    showBiometricPrompt(activity, "Ativar o desbloqueio do AppExemplo", PreferenceResetAction(state, 8))
                }
            }
            Unit
        }
        7 -> {
            state.value = value as Boolean
            // true is stored as "alarm" and false as "notification".
            Settings.putString("alarmStyle", if (value) "alarm" else "notification")
            Unit
        }
        8 -> { state.value = value as Boolean; Settings.putBoolean("morningOverview", value); Unit }
        9 -> { state.value = value as Boolean; Settings.putBoolean("eveningReview", value); Unit }
        10 -> (value as Int).let { initialIndex -> if (state.value as Boolean) initialIndex else -initialIndex }
        11 -> {
            // Same transition as kind 3, with the side chosen by kind 10.
            val initialOffset = StateUpdater(state, 10)
            (slideInHorizontally(spring(dampingRatio = 0.85f)) { initialOffset(it) as Int } + fadeIn()) togetherWith fadeOut(tween(120))
        }
        12 -> { state.value = (value as String).trim().toString(); Unit }
        13 -> { state.value = TaskScreens.formatPhoneNumber(value as String); Unit }
        14 -> {
            // For example, "12a-34 567" keeps its digits and becomes "123456".
            state.value = (value as String).filter { it.isDigit() }.take(6)
            Unit
        }
        15 -> { state.value = value as String; Unit }
        16 -> { state.value = value as String; Unit }
        // Only 1 maps to true, and any other number maps to false.
        17 -> { state.value = (value as Int) == 1; Unit }
        18 -> { state.value = value as String; Unit }
        19 -> { state.value = (value as String).take(190); Unit }
        20 -> { state.value = (value as String).take(5000); Unit }
        21 -> { state.value = value as Int; Unit }
        22 -> { state.value = value as Int; Unit }
        // For example, "1.234,567x" becomes "1.234,567", which is nine characters.
        23 -> { state.value = (value as String).filter { it.isDigit() || it == ',' || it == '.' }.take(9); Unit }
        24 -> { state.value = value as Int; Unit }
        25 -> { state.value = value as Boolean; Unit }
        26 -> { state.value = value as String; Unit }
        27 -> {
            @Suppress("UNCHECKED_CAST")
            state.value = (state.value as List<String>).plus(value as String)
            Unit
        }
        28 -> { state.value = value as String; Unit }
        else -> { state.value = (value as String).trim().toString(); Unit }
    }
}
