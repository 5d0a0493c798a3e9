/*
 * Chooses between the two onboarding screens inside an animated content scope, giving each one a
 * remembered action built on the shared state.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.screens.PreferenceResetAction

/** Shows [AuthFlowScreen] when [showAuthFlow] is true, otherwise [WelcomeScreen]. */
@Composable
internal fun AnimatedContentScope.AnimatedSwitchContent(
    state: MutableState<Any>,
    showAuthFlow: Boolean
) {
    if (showAuthFlow) {
        // Each branch has its own remember slot, so recompositions in a branch reuse one action,
        // while switching branches builds the other.
        val onAction = remember { PreferenceResetAction(state, 9) }
        AuthFlowScreen(onAction)
    } else {
        val onAction = remember { PreferenceResetAction(state, 10) }
        WelcomeScreen(onAction)
    }
}
