/*
 * Creates sixteen composable lambdas for a task menu during class initialisation, arranged as
 * eight pairs of an option and its icon. Every field wraps a TaskSheetContent instance through
 * composableLambdaInstance, so the index of that instance decides the text or icon drawn. All
 * callers share the same lambda objects.
 */
package app.tasks.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Abstract and made only of static fields, so it cannot be instantiated directly and is used only
 * through its fields.
 */
public abstract class TaskMenuLambdas {

    public static final ComposableLambda extractTasksOption;

    public static final ComposableLambda extractTasksIcon;

    public static final ComposableLambda descriptionOption;

    public static final ComposableLambda descriptionIcon;

    public static final ComposableLambda priorityOption;

    public static final ComposableLambda priorityIcon;

    public static final ComposableLambda remindersOption;

    public static final ComposableLambda remindersIcon;

    public static final ComposableLambda labelsOption;

    public static final ComposableLambda labelsIcon;

    public static final ComposableLambda deadlineOption;

    public static final ComposableLambda deadlineIcon;

    public static final ComposableLambda quickAddOption;

    public static final ComposableLambda quickAddIcon;

    public static final ComposableLambda inboxOption;

    public static final ComposableLambda inboxIcon;

    static {
        // TaskSheetContent indices for each option and icon, to look up before changing a label:
        // extractTasks 12 and 20, description 9 and 6, priority 19 and 5, reminders 14 and 11,
        // labels 15 and 10, deadline 17 and 18, quickAdd 7 and 13, inbox 8 and 16.
        TaskSheetContent taskSheetContent = TaskSheetContent.extractTasksAction;
        // The integer argument is the key handed to Compose for this lambda, and false is its
        // tracked flag. Each field here gets its own key.
        extractTasksOption = ComposableLambdaKt.composableLambdaInstance(-615743644, false, taskSheetContent);
        TaskSheetContent taskSheetContent2 = TaskSheetContent.extractTasksIconAction;
        extractTasksIcon = ComposableLambdaKt.composableLambdaInstance(584840001, false, taskSheetContent2);
        TaskSheetContent taskSheetContent3 = TaskSheetContent.descriptionAction;
        descriptionOption = ComposableLambdaKt.composableLambdaInstance(-27140851, false, taskSheetContent3);
        TaskSheetContent taskSheetContent4 = TaskSheetContent.descriptionIconAction;
        descriptionIcon = ComposableLambdaKt.composableLambdaInstance(-1612460630, false, taskSheetContent4);
        TaskSheetContent taskSheetContent5 = TaskSheetContent.priorityAction;
        priorityOption = ComposableLambdaKt.composableLambdaInstance(497665260, false, taskSheetContent5);
        TaskSheetContent taskSheetContent6 = TaskSheetContent.priorityIconAction;
        priorityIcon = ComposableLambdaKt.composableLambdaInstance(-1087654519, false, taskSheetContent6);
        TaskSheetContent taskSheetContent7 = TaskSheetContent.remindersAction;
        remindersOption = ComposableLambdaKt.composableLambdaInstance(1022471371, false, taskSheetContent7);
        TaskSheetContent taskSheetContent8 = TaskSheetContent.remindersIconAction;
        remindersIcon = ComposableLambdaKt.composableLambdaInstance(-562848408, false, taskSheetContent8);
        TaskSheetContent taskSheetContent9 = TaskSheetContent.labelsAction;
        labelsOption = ComposableLambdaKt.composableLambdaInstance(1547277482, false, taskSheetContent9);
        TaskSheetContent taskSheetContent10 = TaskSheetContent.labelsIconAction;
        labelsIcon = ComposableLambdaKt.composableLambdaInstance(-38042297, false, taskSheetContent10);
        TaskSheetContent taskSheetContent11 = TaskSheetContent.deadlineAction;
        deadlineOption = ComposableLambdaKt.composableLambdaInstance(2072083593, false, taskSheetContent11);
        TaskSheetContent taskSheetContent12 = TaskSheetContent.deadlineIconAction;
        deadlineIcon = ComposableLambdaKt.composableLambdaInstance(486763814, false, taskSheetContent12);
        TaskSheetContent taskSheetContent13 = TaskSheetContent.quickAddAction;
        quickAddOption = ComposableLambdaKt.composableLambdaInstance(-1698077592, false, taskSheetContent13);
        TaskSheetContent taskSheetContent14 = TaskSheetContent.quickAddIconAction;
        quickAddIcon = ComposableLambdaKt.composableLambdaInstance(1011569925, false, taskSheetContent14);
        // These two show the same "Entrada" text and accent-tinted inbox icon as
        // AlarmMenuLambdas.inboxOption and inboxIcon, but through different instances:
        // TaskSheetContent 8 and 16 here, TaskSheetContent 29 and AlarmActionContent 1 there.
        // Changing one menu therefore leaves the other alone.
        TaskSheetContent taskSheetContent15 = TaskSheetContent.inboxAction;
        inboxOption = ComposableLambdaKt.composableLambdaInstance(-2055245790, false, taskSheetContent15);
        TaskSheetContent taskSheetContent16 = TaskSheetContent.inboxIconAction;
        inboxIcon = ComposableLambdaKt.composableLambdaInstance(167009599, false, taskSheetContent16);
    }
}
