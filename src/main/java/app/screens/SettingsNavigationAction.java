/*
 * Click handler that sends one fixed value, chosen by variant, to callback. Variants 0 to 3 send a
 * BrowseTab constant (INBOX, FOLDERS, DAYS, BROWSE). Variants 4 to 22 send a settings page key
 * string, and 23 or any other value sends null. callback's parameter type is not checked here, so
 * the same class serves callbacks that take a tab and callbacks that take a key.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavigationAction implements Function0<Unit> {
    public final int variant;
    /**
     * Invoked exactly once per invoke. Its return value is discarded, and invoke always returns
     * Unit.
     */
    public final Function1 callback;

    public SettingsNavigationAction(Function1 action1, int i) {
        this.variant = i;
        this.callback = action1;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                BrowseTab browseTab = BrowseTab.INBOX;
                this.callback.invoke(browseTab);
                return Unit.INSTANCE;
            case 1:
                BrowseTab browseTab2 = BrowseTab.FOLDERS;
                this.callback.invoke(browseTab2);
                return Unit.INSTANCE;
            case 2:
                BrowseTab browseTab3 = BrowseTab.DAYS;
                this.callback.invoke(browseTab3);
                return Unit.INSTANCE;
            case 3:
                BrowseTab browseTab4 = BrowseTab.BROWSE;
                this.callback.invoke(browseTab4);
                return Unit.INSTANCE;
            case 4:
                // Sends the empty string, which is a different value from the null sent by 23 and
                // the default case.
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke("account");
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke("general");
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke("calendar");
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke("theme");
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke("icon");
                return Unit.INSTANCE;
            case 10:
                // Variants 10 and 19 both send "home", so they are interchangeable.
                this.callback.invoke("home");
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke("quickadd");
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke("productivity");
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke("reminders");
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke("notifications");
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke("assistant");
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke("help");
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke("about");
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke("news");
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke("home");
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke("smartlab");
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke("sounds_alarm");
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke("sounds_reminder");
                return Unit.INSTANCE;
            case 23:
                // Variant 23 and the default both send null, so every variant above 22, and every
                // negative one, behaves alike.
                this.callback.invoke(null);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
