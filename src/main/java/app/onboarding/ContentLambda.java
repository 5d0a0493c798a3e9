/*
 * Wraps a single PinKeyboard call as a two-argument function that casts its first argument to
 * Composer, ignores the second and returns Unit.
 */
package app.onboarding;

import app.pin.PinKeyboardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one PinKeyboard call so it can be replayed with the composer passed to
 * invoke.
 */
public final class ContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onAction;
    public final Function1 onChange;
    public final int changeMask;
    public final int flags;

    /**
     * changeMask is ORed with 1 before updateChangedFlags, so 0 becomes 1 and 6 becomes 7. flags
     * passes through unchanged as PinKeyboard's last argument.
     */
    public ContentLambda(String title, String subtitle, boolean enabled, boolean visible, Function0 onAction, Function1 onChange, int changeMask, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changeMask = changeMask;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The cast throws ClassCastException when the first argument is not a Composer.
        PinKeyboardKt.PinKeyboard(this.title, this.subtitle, this.enabled, this.visible, this.onAction, this.onChange, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.changeMask | 1), this.flags);
        return Unit.INSTANCE;
    }
}
