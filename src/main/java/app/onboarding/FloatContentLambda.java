/*
 * Renders PinComposablesKt.showLogo with a stored size and Modifier, using the composer passed as
 * invoke's first argument.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatContentLambda implements Function2 {
    public final float size;
    public final Modifier content;

    /**
     * changed is not stored, and invoke always passes RecomposeScopeImplKt.updateChangedFlags(7) instead.
     */
    public FloatContentLambda(float size, Modifier content, int changed) {
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second invoke argument is never read, so a changed mask that arrives at call time
        // has no effect here.
        PinComposablesKt.showLogo(this.size, this.content, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
