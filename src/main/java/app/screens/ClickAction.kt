/*
 * Turns one tap handler into a single callable whose meaning depends on `kind`: running a guarded
 * action with haptic feedback, choosing an alarm or reminder sound, toggling a label or person in
 * a list, or opening a person editor. Every branch casts `item`, `state` and `target` to the types
 * that branch needs, so the caller must pass matching objects for the chosen kind or `invoke`
 * throws a ClassCastException.
 */
package app.screens

import android.content.Context
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import app.alarm.AlarmSoundDef
import app.alarm.AlarmSounds
import app.model.Person
import app.model.Recurrence
import app.model.Settings

class ClickAction(
    val enabled: Boolean,
    val item: Any?,
    val state: MutableState<*>,
    val target: Any?,
    val kind: Int,
) : () -> Unit {
    /**
     * Same as the primary constructor with `target` and `state` in swapped order, so callers can
     * pass either order.
     */
    constructor(enabled: Boolean, item: Any?, target: Any?, state: MutableState<*>, kind: Int) :
        this(enabled, item, state, target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The state is stored with a star type and cast here so that each branch can write its own
        // value type into it.
        val state = this.state as MutableState<Any?>
        when (kind) {
            0 -> {
                val view = item as View
                // When disabled, the warning path runs only while the flag is false; once it has
                // been set to true, further taps do nothing until someone resets it.
                if (enabled) {
                    if (Settings.haptics) {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    }
                    (target as () -> Any?).invoke()
                } else if (!(state.value as Boolean)) {
                    if (Settings.haptics) {
                        // CONFIRM is used from API level 30 upward; lower levels fall back to
                        // LONG_PRESS.
                        view.performHapticFeedback(
                            if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.LONG_PRESS
                        )
                    }
                    state.value = true
                }
            }
            1 -> {
                val id = (item as AlarmSoundDef).id
                // `enabled` selects which setting receives the id: true writes "alarmSound", false
                // writes "reminderSound".
                if (enabled) Settings.putString("alarmSound", id) else Settings.putString("reminderSound", id)
                val context = target as Context
                AlarmSounds.preview(context, id)
                state.value = id
            }
            2 -> {
                val key = item as String
                val current = state.value as List<String>
                // List plus appends even if the key is already present, and list minus removes
                // only its first occurrence.
                val list = if (enabled) current + key else current - key
                state.value = list
                (target as Labels).onChange.invoke(list)
            }
            3 -> {
                val id = (item as Person).id
                val current = state.value as List<Int>
                val list = if (enabled) current + id else current - id
                state.value = list
                (target as People).onChange.invoke(state.value as List<Int>)
            }
            else -> {
                // `enabled` true clears the target (new person, null); false opens it with `item`.
                state.value = true
                val person = if (enabled) null else item as Person
                (target as MutableState<Person?>).value = person
            }
        }
    }
}
