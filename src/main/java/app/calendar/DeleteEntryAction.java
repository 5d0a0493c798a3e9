package app.calendar;

import app.screens.HomeNavigator;
import app.screens.QuickAdd;
import app.state.StateHolder;
import app.core.UnitValue;
import w3.Action;

/**
 * Queues a QuickAdd carrying the stored entry id, boxed to Long. Every invoke calls
 * HomeNavigator.addItem once more.
 */
public final class DeleteEntryAction implements Action {
    public final long entryId;

    public DeleteEntryAction(long entryId) {
        this.entryId = entryId;
    }

    @Override
    public final Object invoke() {
        StateHolder stateHolder = HomeNavigator.daysFilter;
        HomeNavigator.addItem(new QuickAdd(Long.valueOf(this.entryId), null, null, 30));
        return UnitValue.INSTANCE;
    }
}
