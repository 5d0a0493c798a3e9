/*
 * Holds the selected flag, click handler and style lambda so that OnboardingScreens.OptionCard can
 * be rendered later with the composer passed as invoke's first argument; the second argument is
 * ignored.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final ComposableLambda style;

    /**
     * changed is accepted but not stored, so invoke passes the fixed updateChangedFlags(385) as
     * OptionCard's changed mask.
     */
    public CardLambda(boolean selected, Function0 onClick, ComposableLambda style, int changed) {
        this.selected = selected;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        OnboardingScreens.OptionCard(this.selected, this.onClick, (kotlin.jvm.functions.Function2) this.style, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
