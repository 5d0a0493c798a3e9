package app.tasks.ui;

/**
 * Holders for the alarm menu, built once when the class loads from three sources: TaskSheetContent
 * constants, AlarmActionContent constants and ActionLabels entries. The wrapped source alone
 * decides what each field draws.
 */
public abstract class AlarmMenuLambdas {

    public static final d0.d_2 duplicateOption;

    public static final d0.d_2 duplicateIcon;

    public static final d0.d_2 copyTextOption;

    public static final d0.d_2 copyTextIcon;

    public static final d0.d_2 postponeOption;

    public static final d0.d_2 postponeIcon;

    public static final d0.d_2 openAlarmOption;

    public static final d0.d_2 openAlarmIcon;

    public static final d0.d_2 inboxOption;

    public static final d0.d_2 inboxIcon;

    public static final d0.d_2 commentsLabel;

    public static final d0.d_2 deleteOption;

    public static final d0.d_2 deleteIcon;

    public static final d0.d_2 doneLabel;

    public static final d0.d_2 cancelLabel;

    static {
        TaskSheetContent taskSheetContent = TaskSheetContent.duplicateAction;
        duplicateOption = new d0.d_2(1220383083, taskSheetContent, false);
        AlarmActionContent alarmActionContent = AlarmActionContent.duplicateIconAction;
        // Draws the copy icon from AlarmActionContent, the same glyph that copyTextIcon uses.
        duplicateIcon = new d0.d_2(1639120136, alarmActionContent, false);
        TaskSheetContent taskSheetContent2 = TaskSheetContent.copyTextAction;
        copyTextOption = new d0.d_2(-64718892, taskSheetContent2, false);
        TaskSheetContent taskSheetContent3 = TaskSheetContent.copyTextIconAction;
        copyTextIcon = new d0.d_2(-1385336783, taskSheetContent3, false);
        TaskSheetContent taskSheetContent4 = TaskSheetContent.postponeAction;
        postponeOption = new d0.d_2(-1708667661, taskSheetContent4, false);
        TaskSheetContent taskSheetContent5 = TaskSheetContent.postponeIconAction;
        postponeIcon = new d0.d_2(1265681744, taskSheetContent5, false);
        AlarmActionContent alarmActionContent2 = AlarmActionContent.alarmOpenAction;
        openAlarmOption = new d0.d_2(942350866, alarmActionContent2, false);
        TaskSheetContent taskSheetContent6 = TaskSheetContent.openAlarmIconAction;
        openAlarmIcon = new d0.d_2(-378267025, taskSheetContent6, false);
        TaskSheetContent taskSheetContent7 = TaskSheetContent.alarmInboxAction;
        // Index 29 falls to the default case and shows "Entrada", the same text as the task menu's
        // inbox entry.
        inboxOption = new d0.d_2(1442487597, taskSheetContent7, false);
        AlarmActionContent alarmActionContent3 = AlarmActionContent.inboxIconAction;
        inboxIcon = new d0.d_2(1834249802, alarmActionContent3, false);
        // The comments, done and cancel labels come from ActionLabels rather than from the
        // index-switched classes.
        ActionLabels comments = ActionLabels.COMMENTS;
        commentsLabel = new d0.d_2(-144669476, comments, false);
        TaskSheetContent taskSheetContent8 = TaskSheetContent.deleteAction;
        deleteOption = new d0.d_2(-789735814, taskSheetContent8, false);
        TaskSheetContent taskSheetContent9 = TaskSheetContent.deleteIconAction;
        deleteIcon = new d0.d_2(1334342999, taskSheetContent9, false);
        ActionLabels done = ActionLabels.DONE;
        doneLabel = new d0.d_2(-415030873, done, false);
        ActionLabels cancel = ActionLabels.CANCEL;
        cancelLabel = new d0.d_2(-1976316191, cancel, false);
    }
}
