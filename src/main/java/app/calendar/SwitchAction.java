/*
 * Click handler whose $variant chooses between opening ViewOptions with the stored flag and
 * reversing the HomeNavigator list.
 */
package app.calendar;

import app.screens.HomeNavigator;
import app.screens.ViewOptions;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchAction implements Function0 {
    public final boolean $field;
    public final int $variant;

    public SwitchAction(int variant, boolean field) {
        this.$variant = variant;
        this.$field = field;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        boolean field = this.$field;
        int variant = this.$variant;
        // Any nonzero variant pushes ViewOptions. Variant 0 reverses the list only when the flag
        // is false and does nothing when it is true.
        if (variant != 0) {
            HomeNavigator.addItem(new ViewOptions(field));
            return unitValue;
        } else if (field) {
            return unitValue;
        } else {
            HomeNavigator.reverseList();
            return unitValue;
        }
    }
}
