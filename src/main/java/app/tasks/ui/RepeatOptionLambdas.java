package app.tasks.ui;

/**
 * Holders for the repeat menu entries, built once when the class loads. Each wraps a shared
 * TaskSheetContent constant under its own fixed key.
 */
public abstract class RepeatOptionLambdas {

    public static final d0.d_2 everyDayOption;

    public static final d0.d_2 everyYearOption;

    public static final d0.d_2 noRepeatOption;

    public static final d0.d_2 personalizeOption;

    public static final d0.d_2 weekdaysOption;

    static {
        TaskSheetContent taskSheetContent = TaskSheetContent.noRepeatAction;
        noRepeatOption = new d0.d_2(1884012786, taskSheetContent, false);
        TaskSheetContent taskSheetContent2 = TaskSheetContent.everyDayAction;
        everyDayOption = new d0.d_2(443642921, taskSheetContent2, false);
        TaskSheetContent taskSheetContent3 = TaskSheetContent.weekdaysAction;
        weekdaysOption = new d0.d_2(119634538, taskSheetContent3, false);
        TaskSheetContent taskSheetContent4 = TaskSheetContent.everyYearAction;
        everyYearOption = new d0.d_2(-852390611, taskSheetContent4, false);
        TaskSheetContent taskSheetContent5 = TaskSheetContent.personalizeAction;
        personalizeOption = new d0.d_2(-1176398994, taskSheetContent5, false);
    }
}
