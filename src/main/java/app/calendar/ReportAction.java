/*
 * Click handler that pushes onto HomeNavigator a QuickAdd built from the stored date and title.
 */
package app.calendar;

import app.screens.HomeNavigator;
import app.screens.QuickAdd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportAction implements Function0 {
    public final Long date;
    public final String title;
    public final int $variant;

    public ReportAction(Long date, String title, int variant) {
        this.$variant = variant;
        this.date = date;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        Long date = this.date;
        String title = this.title;
        // Both branches build the same QuickAdd, with an empty string and both flags false, so
        // $variant does not change the outcome.
        switch (this.$variant) {
            case 0:
                HomeNavigator.addItem(new QuickAdd(date, false, title, "", false));
                break;
            default:
                HomeNavigator.addItem(new QuickAdd(date, false, title, "", false));
                break;
        }
        return unitValue;
    }
}
