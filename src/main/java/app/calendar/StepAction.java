package app.calendar;

import app.screens.HomeNavigator;
import app.screens.QuickAdd;
import app.tasks.ui.ScheduleScreensKt;
import app.model.DateUtils;
import app.state.StateHolder;
import V.d0_2;
import w3.Action;
import app.core.UnitValue;

/**
 * State 0 queues a QuickAdd for the current date. State 1 steps one month back, and any other
 * state one month forward.
 */
public final class StepAction implements Action {
    public final int $state;
    public final d0_2 $dateState;

    public StepAction(d0_2 dateState, int state) {
        this.$state = state;
        this.$dateState = dateState;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        d0_2 dateState = this.$dateState;
        switch (this.$state) {
            case 0:
                StateHolder stateHolder = HomeNavigator.daysFilter;
                int stability = DateSelection.stability;
                Long l = dateState.g();
                HomeNavigator.addItem(new QuickAdd(l, null, null, 30));
                break;
            case 1:
                // Month steps go through DateUtils.addMonthsKeepingDay, and the shifted value is
                // passed to dateState.h. The only steps are -1 and 1.
                int previousInitial = ScheduleScreensKt.INITIAL_VALUE;
                dateState.h(DateUtils.addMonthsKeepingDay(-1, dateState.g()));
                break;
            default:
                int nextInitial = ScheduleScreensKt.INITIAL_VALUE;
                dateState.h(DateUtils.addMonthsKeepingDay(1, dateState.g()));
                break;
        }
        return unitValue;
    }
}
