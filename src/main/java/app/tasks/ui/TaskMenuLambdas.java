package app.tasks.ui;

/**
 * Paired text and icon holders for the task menu, created once when the class loads and reused
 * afterwards. Each field wraps the TaskSheetContent constant of the matching name. The drawn
 * content therefore comes from that constant's case, not from this class.
 */
public abstract class TaskMenuLambdas {

    public static final d0.d_2 extractTasksOption;

    public static final d0.d_2 extractTasksIcon;

    public static final d0.d_2 descriptionOption;

    public static final d0.d_2 descriptionIcon;

    public static final d0.d_2 priorityOption;

    public static final d0.d_2 priorityIcon;

    public static final d0.d_2 remindersOption;

    public static final d0.d_2 remindersIcon;

    public static final d0.d_2 labelsOption;

    public static final d0.d_2 labelsIcon;

    public static final d0.d_2 deadlineOption;

    public static final d0.d_2 deadlineIcon;

    public static final d0.d_2 quickAddOption;

    public static final d0.d_2 quickAddIcon;

    public static final d0.d_2 inboxOption;

    /**
     * The only icon in this menu drawn with the theme accent color, which is read when it
     * composes.
     */
    public static final d0.d_2 inboxIcon;

    static {
        TaskSheetContent taskSheetContent = TaskSheetContent.extractTasksAction;
        extractTasksOption = new d0.d_2(-615743644, taskSheetContent, false);
        TaskSheetContent taskSheetContent2 = TaskSheetContent.extractTasksIconAction;
        extractTasksIcon = new d0.d_2(584840001, taskSheetContent2, false);
        TaskSheetContent taskSheetContent3 = TaskSheetContent.descriptionAction;
        descriptionOption = new d0.d_2(-27140851, taskSheetContent3, false);
        TaskSheetContent taskSheetContent4 = TaskSheetContent.descriptionIconAction;
        descriptionIcon = new d0.d_2(-1612460630, taskSheetContent4, false);
        TaskSheetContent taskSheetContent5 = TaskSheetContent.priorityAction;
        priorityOption = new d0.d_2(497665260, taskSheetContent5, false);
        TaskSheetContent taskSheetContent6 = TaskSheetContent.priorityIconAction;
        priorityIcon = new d0.d_2(-1087654519, taskSheetContent6, false);
        TaskSheetContent taskSheetContent7 = TaskSheetContent.remindersAction;
        remindersOption = new d0.d_2(1022471371, taskSheetContent7, false);
        TaskSheetContent taskSheetContent8 = TaskSheetContent.remindersIconAction;
        remindersIcon = new d0.d_2(-562848408, taskSheetContent8, false);
        TaskSheetContent taskSheetContent9 = TaskSheetContent.labelsAction;
        labelsOption = new d0.d_2(1547277482, taskSheetContent9, false);
        TaskSheetContent taskSheetContent10 = TaskSheetContent.labelsIconAction;
        labelsIcon = new d0.d_2(-38042297, taskSheetContent10, false);
        TaskSheetContent taskSheetContent11 = TaskSheetContent.deadlineAction;
        deadlineOption = new d0.d_2(2072083593, taskSheetContent11, false);
        TaskSheetContent taskSheetContent12 = TaskSheetContent.deadlineIconAction;
        deadlineIcon = new d0.d_2(486763814, taskSheetContent12, false);
        TaskSheetContent taskSheetContent13 = TaskSheetContent.quickAddAction;
        quickAddOption = new d0.d_2(-1698077592, taskSheetContent13, false);
        TaskSheetContent taskSheetContent14 = TaskSheetContent.quickAddIconAction;
        quickAddIcon = new d0.d_2(1011569925, taskSheetContent14, false);
        TaskSheetContent taskSheetContent15 = TaskSheetContent.inboxAction;
        // Shows "Entrada" through inboxAction's case.
        inboxOption = new d0.d_2(-2055245790, taskSheetContent15, false);
        TaskSheetContent taskSheetContent16 = TaskSheetContent.inboxIconAction;
        inboxIcon = new d0.d_2(167009599, taskSheetContent16, false);
    }
}
