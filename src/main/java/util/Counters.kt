package util

import androidx.compose.runtime.MutableIntState

/** Counter states of the compose screens. */
object Counters {
    /** Sets [state] to [value]. */
    @JvmStatic
    fun updateCounter(state: MutableIntState, value: Int) {
        state.intValue = value
    }
}
