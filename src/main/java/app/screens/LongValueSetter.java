package app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongValueSetter implements Function0 {
    /**
     * This constructor always pairs kind 2 with a MutableState holder. The other constructor must not get
     * kind 2, because the default branch casts holder to MutableState.
     */
    public LongValueSetter(long value, MutableState holder) {
        this.kind = 2;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 behave the same: both pass value to a Function1 holder.
            case 0:
            ((Function1)this.holder).invoke(Long.valueOf(this.value));
            return Unit.INSTANCE;
            case 1:
            ((Function1)this.holder).invoke(Long.valueOf(this.value));
            return Unit.INSTANCE;
            default:
            ((MutableState)this.holder).setValue(Long.valueOf(this.value));
            return Unit.INSTANCE;
        }
    }
    public final java.lang.Object holder;
    public final int kind;
    public final long value;
    public LongValueSetter(Function1 holder, long value, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }
}
