package app.screens;

import core.UnitValue;
import w3.BinaryFunction;
import runtime.ComposeRuntime;
import runtime.Composer;

/**
 * Replays weightedContent with the stored weight and counts; obj must be a Composer, and obj2 is
 * ignored.
 */
public final class FloatIntContent implements BinaryFunction {
    public final int count;
    public final int flags;
    public final float weight;

    public FloatIntContent(float weight, int i, int i2) {
        this.weight = weight;
        this.count = i2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit is always set on the stored flags before they go through updateFlags.
        int changedFlags = ComposeRuntime.updateFlags(this.flags | 1);
        Composer composer = (Composer) obj;
        int i = this.count;
        UnitValue unitValue = UnitValue.INSTANCE;
        float weight = this.weight;
        UiComponents.weightedContent(weight, composer, changedFlags, i);
        return unitValue;
    }
}
