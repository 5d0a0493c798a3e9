/*
 * Suspends the caller while the shared Animatable moves linearly from its current value to 1f;
 * starting another animation on it cancels this call.
 */
package app.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

// Anima o valor até 1f em 2600 ms.
class SnackbarHintJob(private val host: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke() {
        host.animateTo(1f, tween(2600, easing = LinearEasing))
    }
}
