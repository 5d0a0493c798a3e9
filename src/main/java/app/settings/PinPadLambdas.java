/*
 * Defines twelve composable lambdas. Each is created once at class initialization by wrapping a
 * body from ScreenComposables with composableLambdaInstance, a literal key that differs from every
 * other key here, and a false tracked argument. The class is abstract and has only static fields.
 * It is never instantiated; callers read its fields directly and share the same instances.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PinPadLambdas {
    /**
     * The body captured is the value ScreenComposables.ResetSubtasksToggle holds when this class
     * initializes. Assigning that field later would not reach this lambda. The same holds for
     * every entry below.
     */
    public static final ComposableLambda pinPadLambdaA = ComposableLambdaKt.composableLambdaInstance(-1079618749, false, ScreenComposables.ResetSubtasksToggle);
    public static final ComposableLambda pinPadLambdaB = ComposableLambdaKt.composableLambdaInstance(-1521373244, false, ScreenComposables.TimeZoneAndWeekStart);
    public static final ComposableLambda pinPadLambdaC = ComposableLambdaKt.composableLambdaInstance(-1963127739, false, ScreenComposables.SoundSettings);
    public static final ComposableLambda pinPadLambdaD = ComposableLambdaKt.composableLambdaInstance(534938246, false, ScreenComposables.DisplaySettings);
    public static final ComposableLambda pinPadLambdaE = ComposableLambdaKt.composableLambdaInstance(1256970856, false, ScreenComposables.GoalsSettings);
    public static final ComposableLambda pinPadLambdaF = ComposableLambdaKt.composableLambdaInstance(-1190965473, false, ScreenComposables.CelebrateGoalsToggle);
    public static final ComposableLambda pinPadLambdaG = ComposableLambdaKt.composableLambdaInstance(-1576332256, false, ScreenComposables.VacationModeToggle);
    public static final ComposableLambda pinPadLambdaH = ComposableLambdaKt.composableLambdaInstance(-1154981976, false, ScreenComposables.ReminderSettings);
    public static final ComposableLambda pinPadLambdaI = ComposableLambdaKt.composableLambdaInstance(1176124912, false, ScreenComposables.QuickAddButtons);
    public static final ComposableLambda pinPadLambdaJ = ComposableLambdaKt.composableLambdaInstance(-1557996391, false, ScreenComposables.NewTaskBlockHint);
    public static final ComposableLambda pinPadLambdaK = ComposableLambdaKt.composableLambdaInstance(-389800136, false, ScreenComposables.WidgetPreview);
    public static final ComposableLambda pinPadLambdaL = ComposableLambdaKt.composableLambdaInstance(778396119, false, ScreenComposables.ModelTemplatesHint);
}
