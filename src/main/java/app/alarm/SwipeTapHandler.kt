package app.alarm

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap gesture of the swipe-to-complete handle (TaskScreenContent kind 0): a tap on the handle
 * completes the task as a full swipe does. [kind] only tells instances apart.
 */
class SwipeTapHandler(val onComplete: () -> Unit, val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onComplete() })
    }
}
