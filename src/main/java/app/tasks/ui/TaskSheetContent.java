/*
 * Supplies the bodies of the menu and sheet entries wrapped by RepeatOptionLambdas,
 * TaskMenuLambdas and AlarmMenuLambdas. Each of the thirty shared instances holds a fixed index,
 * and invoke switches on it to draw one Portuguese text or one icon. The holder classes wrap these
 * instances with composableLambdaInstance, and Compose later calls invoke with the Composer and
 * the change-flag integer. Instances share no state: each keeps only its final index.
 */
package app.tasks.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import adapters.Material3;
import app.actionicons.ActionIcons;
import app.cache.IconCache;
import app.icons.AppIcons;
import app.icons.ListIcons;
import app.menu.MenuIcons;
import app.motion.MotionIcons;
import app.screens.ColorPalette;
import app.screens.AppTheme;
import app.icons.StarIcons;

/**
 * One composable body per instance, chosen by index. Texts go through Material3.Text and icons through
 * Material3.Icon, each given the composer received in invoke. Every case returns Unit.INSTANCE, so callers get
 * no result back.
 */
public final class TaskSheetContent implements Function2 {
    /**
     * Indices 0 to 4 are the repeat choices used by RepeatOptionLambdas, 5 to 20 belong to
     * TaskMenuLambdas, and 21 to 29 belong to AlarmMenuLambdas. A field is tied to its switch case
     * only by the number passed here.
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
     * Index 29 has no case of its own and reaches the default branch, as would any index outside 0
     * to 28 passed to the public constructor.
     */
    public static final TaskSheetContent alarmInboxAction = new TaskSheetContent(29);
    /**
     * Set once in the constructor and read on every invoke to choose the branch.
     */
    public final int index;

    public TaskSheetContent(int index) {
        this.index = index;
    }

    /**
     * Casts obj to Composer and obj2 to Number without checking, so any other argument types fail
     * with ClassCastException before anything is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips its content when nothing changed and the composer allows skipping.
        switch (this.index) {
            // Case 0 is RepeatOptionLambdas.personalizeOption. The skip test works the same way in
            // every case: flags 6 mask to 2 and may skip, while flags 3 mask to 3 and always
            // redraw.
            case 0: {
                Composer composer = (Composer) obj;
                // Both conditions must hold. While the composer is not skipping, the content is
                // drawn even when the masked flags equal 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    // skipToGroupEnd moves past this lambda's group and keeps what was composed
                    // there before.
                    composer.skipToGroupEnd();
                } else {
                    // In the plain text cases only the string and the composer change; the other
                    // arguments are the same from case to case.
                    Material3.Text("Personalizar…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 1 is RepeatOptionLambdas.everyYearOption.
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Todo ano", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 2 is RepeatOptionLambdas.weekdaysOption.
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Dias úteis (seg–sex)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 3 is RepeatOptionLambdas.noRepeatOption.
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Não repetir", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 4 is RepeatOptionLambdas.everyDayOption, the last of the five repeat texts.
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Todo dia", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 5 is TaskMenuLambdas.priorityIcon, the first of the task menu entries, drawn as
            // an untinted flag icon.
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Untinted icons pass 0L as the colour and end with 48 and 12. Cases 16 and 28
                    // differ from this.
                    Material3.Icon(AppIcons.flag(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 6 is TaskMenuLambdas.descriptionIcon.
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(AppIcons.notes(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 7 is TaskMenuLambdas.quickAddOption.
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Personalizar adição rápida", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 8 is TaskMenuLambdas.inboxOption. The default branch draws the identical text
            // for AlarmMenuLambdas.inboxOption, so changing it here does not change that menu.
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Entrada", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 9 is TaskMenuLambdas.descriptionOption.
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Descrição", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 10 is TaskMenuLambdas.labelsIcon.
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(ListIcons.labelIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 11 is TaskMenuLambdas.remindersIcon.
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(StarIcons.bell(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 12 is TaskMenuLambdas.extractTasksOption.
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Extrair tarefas…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 13 is TaskMenuLambdas.quickAddIcon.
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(MenuIcons.quickAddIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 14 is TaskMenuLambdas.remindersOption.
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Lembretes", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 15 is TaskMenuLambdas.labelsOption.
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Etiquetas", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 16 is TaskMenuLambdas.inboxIcon.
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The only icon here tinted from the theme. The accent colour is read through
                    // the composer, and the trailing integers are 48 and 4 rather than the 48 and
                    // 12 of untinted icons. AlarmActionContent case 1 makes the same call.
                    Material3.Icon(StarIcons.inbox(), null, null, AppTheme.colors(composer).getAccent(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            // Case 17 is TaskMenuLambdas.deadlineOption.
            case 17: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Prazo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 18 is TaskMenuLambdas.deadlineIcon.
            case 18: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(MotionIcons.deadline(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 19 is TaskMenuLambdas.priorityOption.
            case 19: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Prioridade", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 20 is TaskMenuLambdas.extractTasksIcon, the last of the task menu entries.
            case 20: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(ActionIcons.extractTasksIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 21 is AlarmMenuLambdas.copyTextIcon. AlarmActionContent case 0 draws the same
            // copy icon for duplicateIcon.
            case 21: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(IconCache.copyIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 22 is AlarmMenuLambdas.postponeOption.
            case 22: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Adiar 1 hora", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 23 is AlarmMenuLambdas.openAlarmIcon, paired with the text drawn by
            // AlarmActionContent case 2.
            case 23: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(StarIcons.alarm(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 24 is AlarmMenuLambdas.copyTextOption.
            case 24: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Copiar texto", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 25 is AlarmMenuLambdas.deleteOption.
            case 25: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes ColorPalette.getRed() in the colour slot where the other texts pass
                    // 0L, so this label is drawn red. Its trailing integers are 390 and 131066
                    // instead of 6 and 131070.
                    Material3.Text("Apagar", null, ColorPalette.getRed(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Case 26 is AlarmMenuLambdas.duplicateOption. Its icon comes from AlarmActionContent
            // case 0.
            case 26: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Duplicar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Case 27 is AlarmMenuLambdas.postponeIcon.
            case 27: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Icon(ListIcons.snoozeIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Case 28 is AlarmMenuLambdas.deleteIcon.
            case 28: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tinted red like the delete text in case 25, with trailing integers 3120 and
                    // 4.
                    Material3.Icon(ListIcons.deleteIcon(), null, null, ColorPalette.getRed(), composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            // Reached by index 29 (alarmInboxAction, wrapped as AlarmMenuLambdas.inboxOption) and
            // by any other index that no case matches.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Entrada", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
