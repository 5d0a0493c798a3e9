/*
 * Function2 that re-runs UiComponents.weightedContent with a stored weight, count and changed
 * mask, taking the Composer from its first argument.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FloatIntContent implements Function2 {
    public final int count;
    public final int flags;
    public final float weight;

    /**
     * Argument order differs from field order: the first int becomes flags and the second becomes
     * count.
     */
    public FloatIntContent(float weight, int i, int i2) {
        this.weight = weight;
        this.count = i2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the value-1 bit on the stored flags before updateChangedFlags; for example, flags 4
        // is sent as updateChangedFlags(5).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Composer composer = (Composer) obj;
        int i = this.count;
        Unit unitValue = Unit.INSTANCE;
        float weight = this.weight;
        UiComponents.weightedContent(weight, composer, changedFlags, i);
        return unitValue;
    }
}
