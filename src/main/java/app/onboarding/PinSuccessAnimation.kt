package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState

/**
 * Com tentativas registradas em [attempts], leva [progress] de 0 a 1 e o devolve a 0.
 */
internal suspend fun PinSuccessAnimation(
    progress: Animatable<Float, AnimationVector1D>,
    attempts: MutableIntState,
) {
    // Runs only once at least one attempt is recorded; otherwise progress is left where it is.
    if (attempts.intValue <= 0) return
    progress.snapTo(0f)
    progress.animateTo(1f, tween(450))
    progress.snapTo(0f)
}
