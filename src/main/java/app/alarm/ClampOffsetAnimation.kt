/*
 * Coroutine block that applies one drag step to an Animatable offset, with no animation.
 */
package app.alarm

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/** Moves [animatable] by [delta], kept between 0 and [max]. */
class ClampOffsetAnimation(val animatable: Animatable<Float, AnimationVector1D>, val delta: Float, val max: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapTo jumps at once; e.g. value 90, delta 25, max 100 gives 100, and delta -120 gives
        // 0.
        animatable.snapTo((animatable.value + delta).coerceIn(0.0f, max))
    }
}
