/*
 * Click handler that pushes onto HomeNavigator a QuickAdd using the stored entry's date and the
 * stored title, with an empty string and both flags false. page must be non-null when invoked.
 */
package app.calendar;

import app.screens.HomeNavigator;
import app.screens.QuickAdd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
    public final LabeledEntry page;
    public final String title;

    public OpenLinkAction(LabeledEntry page, String title) {
        this.page = page;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        HomeNavigator.addItem(new QuickAdd(this.page.getDate(), false, this.title, "", false));
        return Unit.INSTANCE;
    }
}
