/*
 * Renders one small piece of Compose content, either a Material3.Text label or a Material3.Icon,
 * chosen by an integer index fixed at construction. Nineteen shared singletons cover indices 0 to
 * 18, and other classes wrap them in composable lambdas. Every branch follows Compose's skip rule:
 * when the low two bits of the changed mask equal 2 and the Composer reports that it can skip, it
 * calls skipToGroupEnd instead of emitting anything.
 */
package app.screens;

import androidx.compose.ui.unit.TextUnitKt;
import adapters.Material3;
import app.cache.IconCache;
import kotlin.Unit;
import app.icons.MiscIcons;
import kotlin.jvm.functions.Function2;
import app.icons.AppIcons;
import app.icons.StarIcons;
import androidx.compose.runtime.Composer;

/**
 * Implements Function2 with the Composer as the first argument and the changed mask, a Number, as
 * the second; each branch casts these itself and then breaks to the shared return.
 */
public final class NavItemContent implements Function2 {
    public static final NavItemContent ENTRY;
    public static final NavItemContent COMING_SOON;
    public static final NavItemContent FOLDERS;
    public static final NavItemContent BROWSE_ITEM;
    public static final NavItemContent SETTINGS;
    public static final NavItemContent PRIORITY;
    public static final NavItemContent MOVE_TO_ITEM;
    public static final NavItemContent ITEM_SHARE;
    public static final NavItemContent REMINDERS;
    public static final NavItemContent SCHEDULE;
    public static final NavItemContent CONTACTS;
    public static final NavItemContent DUPLICATE;
    public static final NavItemContent ENTRY_ALT;
    public static final NavItemContent ITEM_HELP;
    public static final NavItemContent TITLE_ITEM;
    public static final NavItemContent DELETE;
    public static final NavItemContent EMPTY_ITEM;
    public static final NavItemContent INFO;
    public static final NavItemContent COPY_TEXT;

    /**
     * Selects the switch branch in invoke: 0 to 17 each have their own case, and any other value,
     * including 18 and negatives, reaches default.
     */
    public final int index;

    static {
        // What a constant draws is set by its index, not its name; for example, SCHEDULE (9) draws
        // the schedule icon and DUPLICATE (11) draws the text "Lembretes".
        ENTRY = new NavItemContent(0);
        COMING_SOON = new NavItemContent(1);
        FOLDERS = new NavItemContent(2);
        BROWSE_ITEM = new NavItemContent(3);
        SETTINGS = new NavItemContent(4);
        PRIORITY = new NavItemContent(5);
        MOVE_TO_ITEM = new NavItemContent(6);
        ITEM_SHARE = new NavItemContent(7);
        REMINDERS = new NavItemContent(8);
        SCHEDULE = new NavItemContent(9);
        CONTACTS = new NavItemContent(10);
        DUPLICATE = new NavItemContent(11);
        ENTRY_ALT = new NavItemContent(12);
        ITEM_HELP = new NavItemContent(13);
        TITLE_ITEM = new NavItemContent(14);
        DELETE = new NavItemContent(15);
        EMPTY_ITEM = new NavItemContent(16);
        INFO = new NavItemContent(17);
        COPY_TEXT = new NavItemContent(18);
    }

    /**
     * Any int is accepted without a range check; a value outside 0 to 17 behaves like 18.
     */
    public NavItemContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts happen inside each case, so a second argument that is not a Number throws
        // ClassCastException when the skip test runs.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Worked case: mask 2 with getSkipping() true skips the group; mask 2 with
                // getSkipping() false, or a mask whose low bits are 0, 1 or 3, draws the label.
                // The same test repeats in every branch.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Cases 0 to 3 pass 11.sp through TextUnitKt.getSp(11) in the fourth position,
                    // where the later text cases pass 0L, and they use different trailing int
                    // arguments.
                    Material3.Text("Entrada", null, 0L, TextUnitKt.getSp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Material3.Text("Em breve", null, 0L, TextUnitKt.getSp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131062);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    Material3.Text("Pastas", null, 0L, TextUnitKt.getSp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 3078, 0, 131062);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    Material3.Text("Navegar", null, 0L, TextUnitKt.getSp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131062);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Icon cases pass an icon from StarIcons, AppIcons, MiscIcons or IconCache
                    // with null in the second and third positions and 0L in the fourth; only case
                    // 9 puts a theme color there.
                    Material3.Icon(StarIcons.settings(), null, null, 0L, composer5, 48, 12);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // From case 5 on, text cases pass 0L instead of 11.sp and share the same
                    // trailing arguments.
                    Material3.Text("Prioridade", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    Material3.Icon(AppIcons.moveTo(), null, null, 0L, composer7, 48, 12);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Material3.Icon(MiscIcons.share(), null, null, 0L, composer8, 48, 12);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    Material3.Text("Mover para…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // The only branch that reads theme state: it calls
                    // AppTheme.colors(composer).getAccent() during composition and passes that
                    // value where the other icon cases pass 0L, with a different last argument.
                    Material3.Icon(StarIcons.schedule(), null, null, AppTheme.colors(composer10).getAccent(), composer10, 48, 4);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    Material3.Icon(IconCache.contacts(), null, null, 0L, composer11, 48, 12);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    Material3.Text("Lembretes", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    // Draws the same contacts icon as case 10, so ENTRY_ALT and CONTACTS render
                    // identically.
                    Material3.Icon(IconCache.contacts(), null, null, 0L, composer13, 48, 12);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    Material3.Text("Agendar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    Material3.Icon(AppIcons.title(), null, null, 0L, composer15, 48, 12);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    Material3.Text("Duplicar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    // Uses the same "Entrada" string as case 0 but without 11.sp, so EMPTY_ITEM
                    // and ENTRY differ only in that argument and in their trailing ints.
                    Material3.Text("Entrada", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    Material3.Icon(StarIcons.info(), null, null, 0L, composer18, 48, 12);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            // Reached by index 18 (COPY_TEXT) and by any index outside 0 to 17.
            default:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    Material3.Text("Copiar texto", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
        }
        // Unit.INSTANCE is returned whether the content was drawn or skipped.
        return Unit.INSTANCE;
    }
}
