package app.tasks.ui;

import R.s1_2;
import app.actionicons.ActionIcons;
import app.iconcache.IconCache;
import app.icons.AppIcons;
import app.listicons.ListIcons;
import app.menuicons.MenuIcons;
import app.screens.ColorPalette;
import app.screens.ThemeKt;
import app.staricons.StarIcons;

/**
 * One composable body per instance, chosen by index. Texts go through s1_2.b and icons through
 * R.J_2.a, each given the composer received in invoke. Every case returns j3.n_2.a, so callers get
 * no result back.
 */
public final class TaskSheetContent implements w3.e_2 {
    /**
     * Each constant fixes its index once, and that index must match the case in invoke that draws
     * what the name says. Renumbering a constant without moving its case swaps the content shown
     * by every holder built from it.
     */
    public static final TaskSheetContent personalizeAction = new TaskSheetContent(0);
    public static final TaskSheetContent everyYearAction = new TaskSheetContent(1);
    public static final TaskSheetContent weekdaysAction = new TaskSheetContent(2);
    public static final TaskSheetContent noRepeatAction = new TaskSheetContent(3);
    public static final TaskSheetContent everyDayAction = new TaskSheetContent(4);
    public static final TaskSheetContent priorityIconAction = new TaskSheetContent(5);
    public static final TaskSheetContent descriptionIconAction = new TaskSheetContent(6);
    public static final TaskSheetContent quickAddAction = new TaskSheetContent(7);
    public static final TaskSheetContent inboxAction = new TaskSheetContent(8);
    public static final TaskSheetContent descriptionAction = new TaskSheetContent(9);
    public static final TaskSheetContent labelsIconAction = new TaskSheetContent(10);
    public static final TaskSheetContent remindersIconAction = new TaskSheetContent(11);
    public static final TaskSheetContent extractTasksAction = new TaskSheetContent(12);
    public static final TaskSheetContent quickAddIconAction = new TaskSheetContent(13);
    public static final TaskSheetContent remindersAction = new TaskSheetContent(14);
    public static final TaskSheetContent labelsAction = new TaskSheetContent(15);
    public static final TaskSheetContent inboxIconAction = new TaskSheetContent(16);
    public static final TaskSheetContent deadlineAction = new TaskSheetContent(17);
    public static final TaskSheetContent deadlineIconAction = new TaskSheetContent(18);
    public static final TaskSheetContent priorityAction = new TaskSheetContent(19);
    public static final TaskSheetContent extractTasksIconAction = new TaskSheetContent(20);
    public static final TaskSheetContent copyTextIconAction = new TaskSheetContent(21);
    public static final TaskSheetContent postponeAction = new TaskSheetContent(22);
    public static final TaskSheetContent openAlarmIconAction = new TaskSheetContent(23);
    public static final TaskSheetContent copyTextAction = new TaskSheetContent(24);
    public static final TaskSheetContent deleteAction = new TaskSheetContent(25);
    public static final TaskSheetContent duplicateAction = new TaskSheetContent(26);
    public static final TaskSheetContent postponeIconAction = new TaskSheetContent(27);
    public static final TaskSheetContent deleteIconAction = new TaskSheetContent(28);
    /**
     * Index 29 has no case of its own and falls to default, which draws the same "Entrada" text as
     * inboxAction.
     */
    public static final TaskSheetContent alarmInboxAction = new TaskSheetContent(29);
    /**
     * Set once in the constructor, so one instance always renders the same content.
     */
    public final int index;

    /**
     * Any int is accepted. Indexes above 28 or below 0 all render the default text.
     */
    public TaskSheetContent(int index) {
        this.index = index;
    }

    /**
     * obj must be the composer and obj2 a Number carrying the change flags. Any other type throws
     * ClassCastException, and a null obj2 throws NullPointerException when its value is read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips its content when nothing changed and the composer allows skipping.
        switch (this.index) {
            case 0: {
                V.o_2 composer = (V.o_2) obj;
                // Only the low two bits are tested. A value of 2 there is the only case that may
                // skip; any other value always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    // Text cases pass only the string and the composer. 6, 0 and 131070 are the
                    // trailing flag values shared by every plain text case, so a text added the
                    // same way should copy them.
                    s1_2.b("Personalizar…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 1: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Todo ano", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 2: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Dias úteis (seg–sex)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 3: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Não repetir", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 4: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Todo dia", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 5: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    // Icon cases pass null for the second and third arguments and 0L for the
                    // color. 48 and 12 are the flag values shared by every untinted icon.
                    R.J_2.a(AppIcons.priorityIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 6: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(AppIcons.descriptionIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 7: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Personalizar adição rápida", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 8: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Entrada", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 9: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Descrição", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 10: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(ActionIcons.labelsIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 11: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(MenuIcons.remindersIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 12: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Extrair tarefas…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 13: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(MenuIcons.quickAddIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 14: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Lembretes", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 15: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Etiquetas", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 16: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    // The tint is read from the current theme on each composition, so a theme
                    // change recolors this icon. Its last flag is 4, not the 12 used by untinted
                    // icons.
                    R.J_2.a(StarIcons.inboxIcon(), null, null, ThemeKt.currentColors(composer).accentColor, composer, 48, 4);
                }
                return j3.n_2.a;
            }
            case 17: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Prazo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 18: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(MenuIcons.deadlineIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 19: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Prioridade", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 20: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(ActionIcons.extractTasksIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 21: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(IconCache.copyIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 22: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Adiar 1 hora", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 23: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(StarIcons.alarmIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 24: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Copiar texto", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 25: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    // This is the only text case with a color, destructiveColor, passed in the
                    // third argument. Its flags 390 and 131066 differ from the 6 and 131070 of
                    // plain text, so the color and these flags change together.
                    s1_2.b("Apagar", null, ColorPalette.destructiveColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                return j3.n_2.a;
            }
            case 26: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Duplicar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
            case 27: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    R.J_2.a(ListIcons.snoozeIcon(), null, null, 0L, composer, 48, 12);
                }
                return j3.n_2.a;
            }
            case 28: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    // Tinted with destructiveColor. Its flags 3120 and 4 differ from the 48 and 12
                    // of untinted icons.
                    R.J_2.a(ListIcons.deleteIcon(), null, null, ColorPalette.destructiveColor, composer, 3120, 4);
                }
                return j3.n_2.a;
            }
            // Reached by alarmInboxAction (29) and by any index without a case.
            default: {
                V.o_2 composer = (V.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    s1_2.b("Entrada", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return j3.n_2.a;
            }
        }
    }
}
