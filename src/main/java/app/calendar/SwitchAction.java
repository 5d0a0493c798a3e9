package app.calendar;

import app.screens.HomeNavigator;
import app.screens.ViewOptions;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchAction implements Function0 {
    public final boolean $field;
    public final int $variant;

    public SwitchAction(int variant, boolean field) {
        this.$variant = variant;
        this.$field = field;
    }

    /**
     * A non-zero variant queues ViewOptions with the flag. Variant 0 does nothing when the flag is
     * true and calls HomeNavigator.reverseList when it is false.
     */
    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        boolean field = this.$field;
        int variant = this.$variant;
        if (variant != 0) {
            MutableStateFlow stateHolder = HomeNavigator.daysFilter;
            HomeNavigator.addItem(new ViewOptions(field));
            return unitValue;
        } else if (field) {
            return unitValue;
        } else {
            MutableStateFlow stateHolder = HomeNavigator.daysFilter;
            HomeNavigator.reverseList();
            return unitValue;
        }
    }
}
