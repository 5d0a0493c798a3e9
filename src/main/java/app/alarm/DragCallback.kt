package app.alarm

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import adapters.Runtime
import androidx.compose.ui.input.pointer.PointerInputChange
import app.model.ToastMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.components.FeedbackSnackbar
import androidx.compose.ui.unit.Dp

/** Drag and recomposition callbacks, chosen by [kind]. */
class DragCallback : (Any?, Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val extent: Float

    /**
     * Kind 0 is the drag handler, and extent is the upper bound for the offset.
     */
    constructor(h: CoroutineScope, i: Animatable<Float, AnimationVector1D>, g: Float) { kind = 0; first = h; second = i; this.extent = g }

    /**
     * Kind 1 renders the toast (FeedbackSnackbar) with g as its bottom padding in dp and swipe as its
     * dismiss callback. flags is not stored.
     */
    constructor(h: ToastMessage?, g: Float, swipe: () -> Unit, flags: Int) { kind = 1; first = h; this.extent = g; second = swipe }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Consumes the change so other handlers skip it. Then the offset moves by the drag
            // amount, kept within 0 and extent.
            0 -> { val s = p1 as PointerInputChange; val g = p2 as Float; s.consume(); (first as CoroutineScope).launch(block = ClampOffsetAnimation(second as Animatable<Float, AnimationVector1D>, g, extent)) }
            else -> { val h = p1 as Composer; val swipe = second as () -> Unit; FeedbackSnackbar(first as ToastMessage?, Dp(extent), swipe, h, Runtime.updateChangedFlags(385)) }
        }
        // Returns Unit for every kind.
        return Unit
    }
}
