/*
 * Supplies the icons for the three browse tabs of a navigation bar, choosing a filled or outlined
 * form according to which tab is selected. The variant fixes which tab slot the instance draws: 0
 * the inbox, 1 the folders, any other value the days badge. The tab field holds the currently
 * selected tab, so each slot compares it with its own BrowseTab value. Every branch skips itself
 * when the changed flags' low two bits are 2 and the composer may skip.
 */
package app.screens;

import adapters.Material3;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import app.icons.StarIcons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class NavIcon implements Function2 {
    public final int variant;
    public final BrowseTab tab;

    public NavIcon(BrowseTab browseTab, int i) {
        this.variant = i;
        this.tab = browseTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        BrowseTab browseTab = this.tab;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    // The selected inbox shows the star-set inbox icon. Any other selected tab,
                    // including null, gets the outlined icon.
                    if (browseTab == BrowseTab.INBOX) {
                        icon = StarIcons.inbox();
                    } else {
                        // Outlined inbox icon (Icons.Outlined.Inbox, built once and cached)
                        icon = androidx.compose.material.icons.outlined.InboxKt.getInbox(Icons.Outlined.INSTANCE);
                    }
                    Material3.Icon(icon, null, null, 0L, composer, 48, 12);
                }
                return unitValue;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    // Same pattern as the inbox slot: the star-set folder icon appears only while
                    // FOLDERS is selected.
                    if (browseTab == BrowseTab.FOLDERS) {
                        icon = StarIcons.folder();
                    } else {
                        // Outlined folder icon (Icons.Outlined.Folder, built once and cached)
                        icon = androidx.compose.material.icons.outlined.FolderKt.getFolder(Icons.Outlined.INSTANCE);
                    }
                    Material3.Icon(icon, null, null, 0L, composer2, 48, 12);
                }
                return unitValue;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The changed flags are always 0 here, and the badge is highlighted only while
                    // the days tab is selected.
                    HomeScreenKt.DayBadge(browseTab == BrowseTab.DAYS, composer3, 0);
                }
                return unitValue;
            }
        }
    }
}
