/*
 * Animates the Animatable back to 0 with animateTo's default spring, suspending until it settles
 * or another animation interrupts it.
 */
package app.alarm

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class ResetSpring(val animatable: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0.0f)
    }
}
