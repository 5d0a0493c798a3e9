/*
 * Wraps one of two callbacks as a no-argument Kotlin function. The constructor used fixes kind,
 * and kind decides whether invoke sends the negated flag to a one-argument callback or fires a
 * no-argument callback only when the flag is true.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    public BooleanCallback(Function1 callback, boolean value) {
        this.kind = 0;
        this.callback = callback;
        this.value = value;
    }

    public BooleanCallback(boolean value, Function0 callback) {
        this.kind = 1;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        if (this.kind != 0) {
            if (this.value) {
                ((Function0)this.callback).invoke();
            }
            return Unit.INSTANCE;
        }
        ((Function1)this.callback).invoke(Boolean.valueOf(!this.value));
        return Unit.INSTANCE;
    }
    public final kotlin.Function callback;
    public final int kind;
    public final boolean value;
}
