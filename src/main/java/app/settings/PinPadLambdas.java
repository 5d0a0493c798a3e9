package app.settings;

import composable.ComposableLambda;

/**
 * Twelve static composable lambdas, each built once at class load and handed to every caller as
 * the same object. The integer beside each body is a fixed literal. The false third argument is
 * common to all.
 */
public abstract class PinPadLambdas {
    public static final ComposableLambda pinPadLambdaA = new ComposableLambda(-1079618749, ScreenComposables.ResetSubtasksToggle, false);
    public static final ComposableLambda pinPadLambdaB = new ComposableLambda(-1521373244, ScreenComposables.TimeZoneAndWeekStart, false);
    public static final ComposableLambda pinPadLambdaC = new ComposableLambda(-1963127739, ScreenComposables.SoundSettings, false);
    public static final ComposableLambda pinPadLambdaD = new ComposableLambda(534938246, ScreenComposables.DisplaySettings, false);
    public static final ComposableLambda pinPadLambdaE = new ComposableLambda(1256970856, ScreenComposables.GoalsSettings, false);
    public static final ComposableLambda pinPadLambdaF = new ComposableLambda(-1190965473, ScreenComposables.CelebrateGoalsToggle, false);
    public static final ComposableLambda pinPadLambdaG = new ComposableLambda(-1576332256, ScreenComposables.VacationModeToggle, false);
    public static final ComposableLambda pinPadLambdaH = new ComposableLambda(-1154981976, ScreenComposables.ReminderSettings, false);
    public static final ComposableLambda pinPadLambdaI = new ComposableLambda(1176124912, ScreenComposables.QuickAddButtons, false);
    public static final ComposableLambda pinPadLambdaJ = new ComposableLambda(-1557996391, ScreenComposables.NewTaskBlockHint, false);
    public static final ComposableLambda pinPadLambdaK = new ComposableLambda(-389800136, ScreenComposables.WidgetPreview, false);
    public static final ComposableLambda pinPadLambdaL = new ComposableLambda(778396119, ScreenComposables.ModelTemplatesHint, false);
}
