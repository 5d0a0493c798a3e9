/*
 * Maps an integer input to itself or to its negation, depending on the initial and target states
 * of an AnimatedContentTransitionScope. Kind 0 compares the two states as numbers, and any other
 * kind reads the target state as a Boolean.
 */
package app.onboarding;

import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.jvm.functions.Function1;

public final class SignResolver implements Function1 {
    public final int kind;
    public final AnimatedContentTransitionScope range;

    /**
     * kind must match the state type. Kind 0 casts both states to Number and any other kind casts
     * the target to Boolean, so a mismatch throws ClassCastException, as does an input that is not
     * a Number.
     */
    public SignResolver(AnimatedContentTransitionScope range, int kind) {
        this.kind = kind;
        this.range = range;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        int value = ((Number) input).intValue();
        AnimatedContentTransitionScope range = this.range;
        switch (kind) {
            case 0:
                // Negates when range.getTargetState() is at most range.getInitialState(), so input 3 with c 2 and b 5 gives
                // -3.
                return ((Number) range.getTargetState()).intValue() <= ((Number) range.getInitialState()).intValue() ? Integer.valueOf(-value) : Integer.valueOf(value);
            default:
                // Negates unless range.getTargetState() is true.
                return !((Boolean) range.getTargetState()).booleanValue() ? Integer.valueOf(-value) : Integer.valueOf(value);
        }
    }
}
