/*
 * Coroutine block that animates the shared Animatable to target over a 120 ms tween, suspending
 * until the animation ends.
 */
package app.alarm

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class AnimateToTarget(val animatable: Animatable<Float, AnimationVector1D>, val target: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(target, tween(durationMillis = 120))
    }
}
