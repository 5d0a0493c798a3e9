package app.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** Kind 28: the settings pages' transition, a short cross-fade between the old and the new page. */
class ValueMappers(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        arg as AnimatedContentTransitionScope<*>
        return fadeIn(tween(220)) togetherWith fadeOut(tween(220))
    }
}
