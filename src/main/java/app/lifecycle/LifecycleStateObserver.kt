package app.lifecycle

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that writes into [state]; ActionHandler kind 6 adds it to the host's lifecycle
 * for as long as its DisposableEffect lives. Kind 1 counts the ON_RESUME events in an Int state, so
 * a screen keyed on the count reads its permissions again when the user comes back from the
 * system settings.
 */
class LifecycleStateObserver(private val state: MutableState<*>, private val kind: Int) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> if (event == Lifecycle.Event.ON_RESUME) {
                val count = state as MutableState<Int>
                count.value = count.value + 1
            }
        }
    }
}
