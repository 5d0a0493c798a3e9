package adapters;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * animation / animation-core 1.8.2 composables called with an explicit composer (Kotlin can't pass the composer
 * to a @Composable library function): rememberInfiniteTransition(label), InfiniteTransition.animateFloat and
 * AnimatedContent(targetState, …). Arguments go on as given; rememberInfiniteTransition's $default (0) is the
 * one the compiled call leaves out.
 */
public final class Animation {
    private Animation() {}

    /** rememberInfiniteTransition(label). */
    public static InfiniteTransition rememberInfiniteTransition(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** transition.animateFloat(initialValue, targetValue, animationSpec, label). */
    public static State<Float> animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer,
                changed, defaults);
    }

    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void AnimatedContent(Object targetState, Modifier modifier, Function1 transitionSpec,
            Alignment contentAlignment, String label, Function1 contentKey, Function4 content, Composer composer,
            int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
                content, composer, changed, defaults);
    }
}
