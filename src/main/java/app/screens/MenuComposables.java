package app.screens;

import composable.ComposableLambda;

/**
 * Each field wraps one shared NavItemContent, and the field name does not tell what it draws. For
 * example, menuAdd draws index 16's text, and menuEdit draws the accent-tinted icon at index 9.
 */
public abstract class MenuComposables {
    public static final ComposableLambda menuAdd;
    public static final ComposableLambda menuEdit;
    public static final ComposableLambda menuDelete;
    public static final ComposableLambda menuShare;
    public static final ComposableLambda menuSearch;
    public static final ComposableLambda menuSort;
    public static final ComposableLambda menuFilter;
    public static final ComposableLambda menuMore;
    public static final ComposableLambda menuSelect;
    public static final ComposableLambda menuMove;
    public static final ComposableLambda menuCopy;
    public static final ComposableLambda menuPin;
    public static final ComposableLambda menuArchive;
    public static final ComposableLambda menuLabel;
    public static final ComposableLambda menuHelp;

    static {
        // The 15 indices used here and the 4 in ScreenComposables are all different, so together
        // they cover indices 0–18 exactly once.
        menuAdd = new ComposableLambda(1815043999, NavItemContent.EMPTY_ITEM, false);
        menuEdit = new ComposableLambda(-1749312708, NavItemContent.SCHEDULE, false);
        menuDelete = new ComposableLambda(-1510978916, NavItemContent.ITEM_SHARE, false);
        menuShare = new ComposableLambda(-631256216, NavItemContent.ITEM_HELP, false);
        menuSearch = new ComposableLambda(-1341109691, NavItemContent.MOVE_TO_ITEM, false);
        menuSort = new ComposableLambda(-376866809, NavItemContent.DUPLICATE, false);
        menuFilter = new ComposableLambda(-1086720284, NavItemContent.SETTINGS, false);
        menuMore = new ComposableLambda(-122477402, NavItemContent.PRIORITY, false);
        menuSelect = new ComposableLambda(-832330877, NavItemContent.TITLE_ITEM, false);
        menuMove = new ComposableLambda(-1681479996, NavItemContent.REMINDERS, false);
        menuCopy = new ComposableLambda(1865218209, NavItemContent.INFO, false);
        menuPin = new ComposableLambda(131912005, NavItemContent.DELETE, false);
        menuArchive = new ComposableLambda(-577941470, NavItemContent.ENTRY_ALT, false);
        menuLabel = new ComposableLambda(386301412, NavItemContent.COPY_TEXT, false);
        menuHelp = new ComposableLambda(-323552063, NavItemContent.CONTACTS, false);
    }
}
