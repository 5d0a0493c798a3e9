/*
 * Builds fifteen Compose lambdas once at class load, each wrapping a NavItemContent singleton
 * whose index picks the icon or text it draws.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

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
        // What each lambda draws is set by the wrapped constant's index, not by the field name:
        // menuAdd runs index 16 (text "Entrada"), menuEdit index 9 (schedule icon with the theme
        // accent), menuDelete index 7 (share icon), and menuShare index 13 (text "Agendar").
        menuAdd = ComposableLambdaKt.composableLambdaInstance(1815043999, false, NavItemContent.EMPTY_ITEM);
        menuEdit = ComposableLambdaKt.composableLambdaInstance(-1749312708, false, NavItemContent.SCHEDULE);
        menuDelete = ComposableLambdaKt.composableLambdaInstance(-1510978916, false, NavItemContent.ITEM_SHARE);
        menuShare = ComposableLambdaKt.composableLambdaInstance(-631256216, false, NavItemContent.ITEM_HELP);
        // menuSearch runs index 6 (moveTo icon), menuSort index 11 (text "Lembretes"), menuFilter
        // index 4 (settings icon), menuMore index 5 (text "Prioridade") and menuSelect index 14
        // (title icon).
        menuSearch = ComposableLambdaKt.composableLambdaInstance(-1341109691, false, NavItemContent.MOVE_TO_ITEM);
        menuSort = ComposableLambdaKt.composableLambdaInstance(-376866809, false, NavItemContent.DUPLICATE);
        menuFilter = ComposableLambdaKt.composableLambdaInstance(-1086720284, false, NavItemContent.SETTINGS);
        menuMore = ComposableLambdaKt.composableLambdaInstance(-122477402, false, NavItemContent.PRIORITY);
        menuSelect = ComposableLambdaKt.composableLambdaInstance(-832330877, false, NavItemContent.TITLE_ITEM);
        // menuMove runs index 8 (text "Mover para…"), menuCopy index 17 (info icon), menuPin index
        // 15 (text "Duplicar"), menuArchive index 12 and menuHelp index 10 (both the contacts
        // icon), and menuLabel index 18, which reaches the default branch (text "Copiar texto").
        menuMove = ComposableLambdaKt.composableLambdaInstance(-1681479996, false, NavItemContent.REMINDERS);
        menuCopy = ComposableLambdaKt.composableLambdaInstance(1865218209, false, NavItemContent.INFO);
        menuPin = ComposableLambdaKt.composableLambdaInstance(131912005, false, NavItemContent.DELETE);
        menuArchive = ComposableLambdaKt.composableLambdaInstance(-577941470, false, NavItemContent.ENTRY_ALT);
        menuLabel = ComposableLambdaKt.composableLambdaInstance(386301412, false, NavItemContent.COPY_TEXT);
        menuHelp = ComposableLambdaKt.composableLambdaInstance(-323552063, false, NavItemContent.CONTACTS);
    }
}
