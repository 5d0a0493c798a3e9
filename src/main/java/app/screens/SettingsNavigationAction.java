package app.screens;

import app.core.UnitValue;
import w3.Action;
import w3.Action1;

/**
 * Each variant passes one fixed value to the callback. Variants 0–3 pass BrowseTab constants, 4–22
 * pass settings route strings, and everything else passes null. The callback must therefore accept
 * both the enum and strings.
 */
public final class SettingsNavigationAction implements Action {
    public final int variant;
    public final Action1 callback;

    public SettingsNavigationAction(Action1 action1, int i) {
        this.variant = i;
        this.callback = action1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The four BrowseTab cases map in order to INBOX, FOLDERS, DAYS and BROWSE.
                // Renumbering them changes which tab each caller opens.
                BrowseTab browseTab = BrowseTab.INBOX;
                this.callback.invoke(browseTab);
                return UnitValue.INSTANCE;
            case 1:
                BrowseTab browseTab2 = BrowseTab.FOLDERS;
                this.callback.invoke(browseTab2);
                return UnitValue.INSTANCE;
            case 2:
                BrowseTab browseTab3 = BrowseTab.DAYS;
                this.callback.invoke(browseTab3);
                return UnitValue.INSTANCE;
            case 3:
                BrowseTab browseTab4 = BrowseTab.BROWSE;
                this.callback.invoke(browseTab4);
                return UnitValue.INSTANCE;
            case 4:
                // An empty string is sent here, which the callback receives as a value distinct
                // from null.
                this.callback.invoke("");
                return UnitValue.INSTANCE;
            case 5:
                this.callback.invoke("account");
                return UnitValue.INSTANCE;
            case 6:
                this.callback.invoke("general");
                return UnitValue.INSTANCE;
            case 7:
                this.callback.invoke("calendar");
                return UnitValue.INSTANCE;
            case 8:
                this.callback.invoke("theme");
                return UnitValue.INSTANCE;
            case 9:
                this.callback.invoke("icon");
                return UnitValue.INSTANCE;
            case 10:
                this.callback.invoke("home");
                return UnitValue.INSTANCE;
            case 11:
                this.callback.invoke("quickadd");
                return UnitValue.INSTANCE;
            case 12:
                this.callback.invoke("productivity");
                return UnitValue.INSTANCE;
            case 13:
                this.callback.invoke("reminders");
                return UnitValue.INSTANCE;
            case 14:
                this.callback.invoke("notifications");
                return UnitValue.INSTANCE;
            case 15:
                this.callback.invoke("assistant");
                return UnitValue.INSTANCE;
            case 16:
                this.callback.invoke("help");
                return UnitValue.INSTANCE;
            case 17:
                this.callback.invoke("about");
                return UnitValue.INSTANCE;
            case 18:
                this.callback.invoke("news");
                return UnitValue.INSTANCE;
            case 19:
                // Variants 19 and 10 both send "home", so either number opens the same route.
                this.callback.invoke("home");
                return UnitValue.INSTANCE;
            case 20:
                this.callback.invoke("smartlab");
                return UnitValue.INSTANCE;
            case 21:
                this.callback.invoke("sounds_alarm");
                return UnitValue.INSTANCE;
            case 22:
                this.callback.invoke("sounds_reminder");
                return UnitValue.INSTANCE;
            case 23:
                // Variant 23 and the default both send null. Any number above 22, or any negative
                // number, behaves the same way.
                this.callback.invoke(null);
                return UnitValue.INSTANCE;
            default:
                this.callback.invoke(null);
                return UnitValue.INSTANCE;
        }
    }
}
