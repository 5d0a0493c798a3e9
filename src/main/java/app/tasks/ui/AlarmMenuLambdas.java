/*
 * Builds the composable lambdas for an alarm action menu once, during class initialisation: option
 * labels, their icons and three standalone labels. Each field wraps a shared content instance from
 * TaskSheetContent, AlarmActionContent or ActionLabels through
 * ComposableLambdaKt.composableLambdaInstance, so callers reuse one lambda object instead of
 * creating one per composition. Reading any field first runs the static block, which in turn
 * initialises the classes whose instances it wraps.
 */
package app.tasks.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Abstract and made only of static fields, so it cannot be instantiated directly and is used only
 * through its fields.
 */
public abstract class AlarmMenuLambdas {

    public static final ComposableLambda duplicateOption;

    public static final ComposableLambda duplicateIcon;

    public static final ComposableLambda copyTextOption;

    public static final ComposableLambda copyTextIcon;

    public static final ComposableLambda postponeOption;

    public static final ComposableLambda postponeIcon;

    public static final ComposableLambda openAlarmOption;

    public static final ComposableLambda openAlarmIcon;

    public static final ComposableLambda inboxOption;

    public static final ComposableLambda inboxIcon;

    public static final ComposableLambda commentsLabel;

    public static final ComposableLambda deleteOption;

    public static final ComposableLambda deleteIcon;

    public static final ComposableLambda doneLabel;

    public static final ComposableLambda cancelLabel;

    static {
        // Each pair of lines picks a content instance and wraps it. The integer is the key handed
        // to Compose for that lambda, and false is its tracked flag. Keep each key with its own
        // field when reordering these lines.
        TaskSheetContent taskSheetContent = TaskSheetContent.duplicateAction;
        duplicateOption = ComposableLambdaKt.composableLambdaInstance(1220383083, false, taskSheetContent);
        AlarmActionContent alarmActionContent = AlarmActionContent.duplicateIconAction;
        duplicateIcon = ComposableLambdaKt.composableLambdaInstance(1639120136, false, alarmActionContent);
        TaskSheetContent taskSheetContent2 = TaskSheetContent.copyTextAction;
        copyTextOption = ComposableLambdaKt.composableLambdaInstance(-64718892, false, taskSheetContent2);
        TaskSheetContent taskSheetContent3 = TaskSheetContent.copyTextIconAction;
        copyTextIcon = ComposableLambdaKt.composableLambdaInstance(-1385336783, false, taskSheetContent3);
        TaskSheetContent taskSheetContent4 = TaskSheetContent.postponeAction;
        postponeOption = ComposableLambdaKt.composableLambdaInstance(-1708667661, false, taskSheetContent4);
        TaskSheetContent taskSheetContent5 = TaskSheetContent.postponeIconAction;
        postponeIcon = ComposableLambdaKt.composableLambdaInstance(1265681744, false, taskSheetContent5);
        AlarmActionContent alarmActionContent2 = AlarmActionContent.alarmOpenAction;
        // openAlarmOption takes its text from AlarmActionContent index 2, while openAlarmIcon
        // takes its icon from TaskSheetContent index 23, so the option and the icon for one action
        // come from different classes.
        openAlarmOption = ComposableLambdaKt.composableLambdaInstance(942350866, false, alarmActionContent2);
        TaskSheetContent taskSheetContent6 = TaskSheetContent.openAlarmIconAction;
        openAlarmIcon = ComposableLambdaKt.composableLambdaInstance(-378267025, false, taskSheetContent6);
        TaskSheetContent taskSheetContent7 = TaskSheetContent.alarmInboxAction;
        // TaskSheetContent index 29 has no case of its own and reaches the default branch, which
        // draws "Entrada" exactly as case 8 does. inboxIcon below uses AlarmActionContent index 1.
        inboxOption = ComposableLambdaKt.composableLambdaInstance(1442487597, false, taskSheetContent7);
        AlarmActionContent alarmActionContent3 = AlarmActionContent.inboxIconAction;
        inboxIcon = ComposableLambdaKt.composableLambdaInstance(1834249802, false, alarmActionContent3);
        // The last three labels wrap ActionLabels constants rather than indexed content instances.
        ActionLabels comments = ActionLabels.COMMENTS;
        commentsLabel = ComposableLambdaKt.composableLambdaInstance(-144669476, false, comments);
        TaskSheetContent taskSheetContent8 = TaskSheetContent.deleteAction;
        deleteOption = ComposableLambdaKt.composableLambdaInstance(-789735814, false, taskSheetContent8);
        TaskSheetContent taskSheetContent9 = TaskSheetContent.deleteIconAction;
        deleteIcon = ComposableLambdaKt.composableLambdaInstance(1334342999, false, taskSheetContent9);
        ActionLabels done = ActionLabels.DONE;
        doneLabel = ComposableLambdaKt.composableLambdaInstance(-415030873, false, done);
        ActionLabels cancel = ActionLabels.CANCEL;
        cancelLabel = ComposableLambdaKt.composableLambdaInstance(-1976316191, false, cancel);
    }
}
