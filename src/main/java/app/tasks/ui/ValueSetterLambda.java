/*
 * Writes a value into a MutableLongState, chosen by index. Index 1 treats the argument as an
 * Integer and stores DateUtils.withDayOfMonthClamped of it and the current value. Index 0 and
 * every other index store the incoming Long unchanged.
 */
package app.tasks.ui;

import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model.DateUtils;

public final class ValueSetterLambda implements Function1 {
    public final int index;
    public final MutableLongState target;

    public ValueSetterLambda(MutableLongState target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // setLongValue takes a long, so a null argument fails unboxing with
                // NullPointerException, as in the other branches.
                this.target.setLongValue((Long) obj);
                return Unit.INSTANCE;
            case 1: {
                int value = (Integer) obj;
                int cornerDp = ScheduleScreensKt.INITIAL_VALUE;
                // The current value is read before the write, so the stored result depends on what
                // the state held before.
                this.target.setLongValue(DateUtils.INSTANCE.withDayOfMonthClamped(value, this.target.getLongValue()));
                return Unit.INSTANCE;
            }
            default: {
                long value = (Long) obj;
                int cornerDp = ScheduleScreensKt.INITIAL_VALUE;
                this.target.setLongValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
