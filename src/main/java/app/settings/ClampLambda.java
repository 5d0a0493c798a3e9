/*
 * Acts as a no-argument callback that adds base and offset, caps the sum at max, and passes the
 * capped value to onResult.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClampLambda implements Function0 {
    public final Function1 onResult;
    public final int max;
    public final int base;
    public final int offset;

    public ClampLambda(Function1 action1, int i, int i2, int i3) {
        this.onResult = action1;
        this.max = i;
        this.base = i2;
        this.offset = i3;
    }

    @Override
    public final Object invoke() {
        int max = this.base + this.offset;
        // Example: max 10, base 8, offset 5 gives a sum of 13, which is capped to 10; a sum at or
        // below max passes through unchanged.
        Integer result = Math.min(this.max, max);
        onResult.invoke(result);
        return Unit.INSTANCE;
    }
}
