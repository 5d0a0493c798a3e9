/*
 * Click handler bound to a date state, where $state picks the action. 0 opens a QuickAdd for the
 * current date, 1 moves the date back one month, and any other value moves it forward one month.
 */
package app.calendar;

import app.screens.HomeNavigator;
import app.screens.QuickAdd;
import app.tasks.ui.ScheduleScreensKt;
import app.model.DateUtils;
import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StepAction implements Function0 {
    public final int $state;
    public final MutableLongState $dateState;

    public StepAction(MutableLongState dateState, int state) {
        this.$state = state;
        this.$dateState = dateState;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableLongState dateState = this.$dateState;
        switch (this.$state) {
            case 0:
                Long l = dateState.getLongValue();
                HomeNavigator.addItem(new QuickAdd(l, false, null, "", false));
                break;
            case 1:
                int previousInitial = ScheduleScreensKt.INITIAL_VALUE;
                // addMonthsKeepingDay takes the month offset first and the current value second.
                // The result is written back into dateState, so composables reading it recompose
                // with the new month.
                dateState.setLongValue(DateUtils.INSTANCE.addMonthsKeepingDay(-1, dateState.getLongValue()));
                break;
            default:
                int nextInitial = ScheduleScreensKt.INITIAL_VALUE;
                dateState.setLongValue(DateUtils.INSTANCE.addMonthsKeepingDay(1, dateState.getLongValue()));
                break;
        }
        return unitValue;
    }
}
