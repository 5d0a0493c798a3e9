/*
 * Function2 that calls UiComponents.intPairContent with the stored first and second ints and the
 * Composer from its first argument.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IntPairContent implements Function2 {
    public final int first;
    public final int second;

    public IntPairContent(int i, int i2, int i3) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Uses the constant updateChangedFlags(1) rather than a stored mask, so every call sends
        // the same changed value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Composer composer = (Composer) obj;
        int i = this.first;
        UiComponents.intPairContent(i, this.second, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
