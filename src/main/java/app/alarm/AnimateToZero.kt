/*
 * Coroutine block that springs the Animatable back to 0 with damping ratio 0.7, so it overshoots
 * slightly before settling.
 */
package app.alarm

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

class AnimateToZero(val animatable: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0.0f, spring(dampingRatio = 0.7f))
    }
}
