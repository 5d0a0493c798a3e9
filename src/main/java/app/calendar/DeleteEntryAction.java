/*
 * Click handler that pushes onto HomeNavigator a QuickAdd for the stored entry id, with a null
 * title, an empty string and both flags false.
 */
package app.calendar;

import app.screens.HomeNavigator;
import app.screens.QuickAdd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteEntryAction implements Function0 {
    public final long entryId;

    public DeleteEntryAction(long entryId) {
        this.entryId = entryId;
    }

    @Override
    public final Object invoke() {
        HomeNavigator.addItem(new QuickAdd(Long.valueOf(this.entryId), false, null, "", false));
        return Unit.INSTANCE;
    }
}
