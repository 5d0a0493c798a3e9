package app.alarm

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drag gesture of the swipe-to-complete handle (TaskScreenContent kind 0). Each drag step moves
 * [offset] within 0 and [maxOffset] (DragCallback kind 0). On release, a handle that has travelled
 * at least [COMPLETE_FRACTION] of the track snaps to the end (AnimateToTarget) and [onComplete]
 * runs; a shorter drag springs back (AnimateToZero). A cancelled drag returns with the default
 * spring (ClickDispatcher kind 1).
 */
class SwipeDragHandler(
    val offset: Animatable<Float, AnimationVector1D>,
    val maxOffset: Float,
    val scope: CoroutineScope,
    val onComplete: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val drag = DragCallback(scope, offset, maxOffset)
        detectHorizontalDragGestures(
            onDragEnd = {
                if (offset.value >= maxOffset * COMPLETE_FRACTION) {
                    scope.launch {
                        AnimateToTarget(offset, maxOffset)(this)
                        onComplete()
                    }
                } else {
                    scope.launch(block = AnimateToZero(offset))
                }
            },
            onDragCancel = ClickDispatcher(1, scope, offset),
            onHorizontalDrag = { change, amount -> drag(change, amount) },
        )
    }

    companion object {
        /** Share of the track the handle must pass for the release to complete the task. */
        const val COMPLETE_FRACTION = 0.85f
    }
}
