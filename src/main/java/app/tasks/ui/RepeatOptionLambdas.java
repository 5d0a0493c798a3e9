/*
 * Holds five composable lambdas for repeat choices. During class initialisation each one wraps a
 * TaskSheetContent text instance (indices 0 to 4) with composableLambdaInstance, so every caller
 * shares one object.
 */
package app.tasks.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class RepeatOptionLambdas {

    public static final ComposableLambda everyDayOption;

    public static final ComposableLambda everyYearOption;

    public static final ComposableLambda noRepeatOption;

    public static final ComposableLambda personalizeOption;

    public static final ComposableLambda weekdaysOption;

    static {
        // The fields are assigned in a different order from their declarations. Only the order of
        // the static block matters, and every field is set before class initialisation completes.
        TaskSheetContent taskSheetContent = TaskSheetContent.noRepeatAction;
        noRepeatOption = ComposableLambdaKt.composableLambdaInstance(1884012786, false, taskSheetContent);
        TaskSheetContent taskSheetContent2 = TaskSheetContent.everyDayAction;
        everyDayOption = ComposableLambdaKt.composableLambdaInstance(443642921, false, taskSheetContent2);
        TaskSheetContent taskSheetContent3 = TaskSheetContent.weekdaysAction;
        weekdaysOption = ComposableLambdaKt.composableLambdaInstance(119634538, false, taskSheetContent3);
        TaskSheetContent taskSheetContent4 = TaskSheetContent.everyYearAction;
        everyYearOption = ComposableLambdaKt.composableLambdaInstance(-852390611, false, taskSheetContent4);
        TaskSheetContent taskSheetContent5 = TaskSheetContent.personalizeAction;
        personalizeOption = ComposableLambdaKt.composableLambdaInstance(-1176398994, false, taskSheetContent5);
    }
}
