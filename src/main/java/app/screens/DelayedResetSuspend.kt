package app.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** If [visible] is set, waits 280 ms, calls [onDismiss] and clears [visible]. */
suspend fun CoroutineScope.DelayedResetSuspend(
  visible: MutableState<Boolean>,
  onDismiss: () -> Unit,
) {
  // Does nothing when not visible. onDismiss runs before visible is cleared.
  if (visible.value) {
    delay(280L)
    onDismiss()
    visible.value = false
  }
}
