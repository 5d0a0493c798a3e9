package app.calendar;

import app.screens.HomeNavigator;
import app.screens.QuickAdd;
import app.state.StateHolder;
import app.core.UnitValue;
import w3.Action;

public final class OpenLinkAction implements Action {
    public final LabeledEntry page;
    public final String title;

    public OpenLinkAction(LabeledEntry page, String title) {
        this.page = page;
        this.title = title;
    }

    /**
     * page.date is read when invoked, not at construction, and a null page throws
     * NullPointerException.
     */
    @Override
    public final Object invoke() {
        StateHolder stateHolder = HomeNavigator.daysFilter;
        HomeNavigator.addItem(new QuickAdd(this.page.date, this.title, null, 26));
        return UnitValue.INSTANCE;
    }
}
