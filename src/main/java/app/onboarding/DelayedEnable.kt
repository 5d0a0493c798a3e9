package app.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Sets [flag] to true after a 100 ms delay. */
internal class DelayedEnable(private val flag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    /**
     * If cancelled during the delay, the flag keeps its previous value.
     */
    override suspend fun invoke(scope: CoroutineScope) { delay(100); flag.value = true }
}
