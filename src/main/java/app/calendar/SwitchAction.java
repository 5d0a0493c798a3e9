package app.calendar;

import app.screens.HomeNavigator;
import app.screens.ViewOptions;
import app.state.StateHolder;
import w3.Action;
import app.core.UnitValue;

public final class SwitchAction implements Action {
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
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean field = this.$field;
        int variant = this.$variant;
        if (variant != 0) {
            StateHolder stateHolder = HomeNavigator.daysFilter;
            HomeNavigator.addItem(new ViewOptions(field));
            return unitValue;
        } else if (field) {
            return unitValue;
        } else {
            StateHolder stateHolder = HomeNavigator.daysFilter;
            HomeNavigator.reverseList();
            return unitValue;
        }
    }
}
