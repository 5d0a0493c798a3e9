package app.screens;

import app.list.IconDefaults;
import app.list.IconPainter;
import app.list.ImageVectorBuilder;
import cache.IconHolder;
import core.UnitValue;
import icons.StarIcons;
import w3.BinaryFunction;
import material.IconKt;
import paint.Color;
import paint.SolidColor;
import runtime.Composer;
import util.HashUtils;
import vector.PathBuilder;

/**
 * Tab bar icon content. Variant 0 is the inbox tab, 1 the folders tab, and any other value the
 * days badge. The selected tab gets the filled icon and the other tabs get the outlined one.
 */
public final class NavIcon implements BinaryFunction {
    public final int variant;
    public final BrowseTab tab;

    public NavIcon(BrowseTab browseTab, int i) {
        this.variant = i;
        this.tab = browseTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        BrowseTab browseTab = this.tab;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // allows skipping. Otherwise the icon is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconPainter icon;
                    if (browseTab == BrowseTab.INBOX) {
                        icon = StarIcons.inbox();
                    } else {
                        // Outlined inbox icon, built once and cached
                        icon = IconHolder.outlinedInbox;
                        // The vector is built on first use and stored in the static field, so
                        // later calls reuse the same instance.
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Inbox", false);
                            int fillType = IconDefaults.defaultFillType;
                            SolidColor fill = new SolidColor(Color.Black);
                            PathBuilder path = new PathBuilder();
                            // The outer box spans 3 to 21 on both axes with 2-unit rounded
                            // corners. For example, from (5,3) the corner curve ends at (3,5),
                            // then 14 down reaches y 19.
                            path.moveTo(19.0F, 3.0F);
                            path.lineTo(5.0F, 3.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(14.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(21.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            HashUtils.closeMoveLine(path, 19.0F, 19.0F, 5.0F, 19.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.horizontalLineToRelative(3.56F);
                            path.curveToRelative(0.69F, 1.19F, 1.97F, 2.0F, 3.45F, 2.0F);
                            path.reflectiveCurveToRelative(2.75F, -0.81F, 3.45F, -2.0F);
                            path.lineTo(19.0F, 16.0F);
                            path.verticalLineToRelative(3.0F);
                            path.close();
                            // The tray cutout starts at (19,14). Moving -4.99 gives x 14.01, the
                            // two curves drop 2 and come back over 4 units to x 10.01, then the
                            // line runs to x 5.
                            path.moveTo(19.0F, 14.0F);
                            path.horizontalLineToRelative(-4.99F);
                            path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                            path.reflectiveCurveToRelative(-2.0F, -0.9F, -2.0F, -2.0F);
                            path.lineTo(5.0F, 14.0F);
                            path.lineTo(5.0F, 5.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.verticalLineToRelative(9.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            icon = builder.build();
                            IconHolder.outlinedInbox = icon;
                        }
                    }
                    IconKt.Icon(icon, null, null, 0L, composer, 48, 12);
                }
                return unitValue;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    IconPainter icon;
                    if (browseTab == BrowseTab.FOLDERS) {
                        icon = StarIcons.folder();
                    } else {
                        // Outlined folder icon, built once and cached
                        icon = StarIcons.outlinedFolder;
                        // This cache is a separate field from the one holding the filled folder
                        // returned by StarIcons.folder().
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Folder", false);
                            int fillType = IconDefaults.defaultFillType;
                            SolidColor fill = new SolidColor(Color.Black);
                            PathBuilder path = new PathBuilder();
                            // This is the inner hole. It runs from (9.17,6) diagonally to
                            // (11.17,8), across to x 20 and down to y 18, then back. The final 4 +
                            // 5.17 lands on the start point, so no close is issued.
                            path.moveTo(9.17F, 6.0F);
                            path.lineToRelative(2.0F, 2.0F);
                            path.horizontalLineTo(20.0F);
                            path.verticalLineToRelative(10.0F);
                            path.horizontalLineTo(4.0F);
                            path.verticalLineTo(6.0F);
                            path.horizontalLineToRelative(5.17F);
                            // The outer outline spans 2 to 22 horizontally and 4 to 20 vertically,
                            // with the tab rising at (10,4).
                            path.moveTo(10.0F, 4.0F);
                            path.horizontalLineTo(4.0F);
                            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(2.0F, 18.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(16.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.verticalLineTo(8.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.horizontalLineToRelative(-8.0F);
                            path.lineToRelative(-2.0F, -2.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            icon = builder.build();
                            StarIcons.outlinedFolder = icon;
                        }
                    }
                    IconKt.Icon(icon, null, null, 0L, composer2, 48, 12);
                }
                return unitValue;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The first argument is always 0 here, and the badge is highlighted only while
                    // the days tab is selected.
                    BadgeKt.DayBadge(0, composer3, browseTab == BrowseTab.DAYS);
                }
                return unitValue;
            }
        }
    }
}
