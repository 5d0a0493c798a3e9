/*
 * Acts as a no-argument callback that subtracts step from limit, raises the result to at least 1,
 * and hands it to onResult.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DecrementLambda implements Function0 {
    public final Function1 onResult;
    public final int limit;
    public final int step;

    public DecrementLambda(int limit, int step, Function1 onResult) {
        this.onResult = onResult;
        this.limit = limit;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        // Example: limit 3 and step 5 give -2, which is raised to 1; limit 9 and step 2 give 7.
        Integer result = Math.max(1, limit - step);
        onResult.invoke(result);
        return Unit.INSTANCE;
    }
}
