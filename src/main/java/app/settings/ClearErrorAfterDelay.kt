/*
 * A suspend block that, if an error message is set when it starts, waits 4.6 seconds and then
 * clears it; with no message set it returns at once.
 */
package app.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClearErrorAfterDelay(private val errorMessage: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (errorMessage.value != null) {
            delay(4_600)
            errorMessage.value = null
        }
    }
}
