/*
 * Holds eight ComposableLambda constants, each built once at class initialization by wrapping a
 * content lambda from HandlerHolder with composableLambdaInstance. Every constant gets its own
 * integer key and passes false for tracking. Callers therefore share one instance per token
 * instead of creating a new lambda on each composition.
 */
package app.calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ColorTokens {

    /**
     * The key is the group identity the runtime records for this lambda, so each token keeps a
     * different one.
     */
    public static final ComposableLambda colorBackground = ComposableLambdaKt.composableLambdaInstance(453402184, false, HandlerHolder.backgroundContent);
    public static final ComposableLambda colorSurface = ComposableLambdaKt.composableLambdaInstance(85849610, false, HandlerHolder.surfaceContent);
    public static final ComposableLambda colorOnSurface = ComposableLambdaKt.composableLambdaInstance(-1504593962, false, HandlerHolder.onSurfaceContent);
    public static final ComposableLambda colorPrimary = ComposableLambdaKt.composableLambdaInstance(2114015859, false, HandlerHolder.primaryContent);
    public static final ComposableLambda colorSecondary = ComposableLambdaKt.composableLambdaInstance(206056885, false, HandlerHolder.secondaryContent);
    public static final ComposableLambda colorError = ComposableLambdaKt.composableLambdaInstance(-470300590, false, HandlerHolder.errorContent);
    public static final ComposableLambda colorOutline = ComposableLambdaKt.composableLambdaInstance(-1938576035, false, HandlerHolder.outlineContent);
    public static final ComposableLambda colorDivider = ComposableLambdaKt.composableLambdaInstance(705992826, false, HandlerHolder.dividerContent);
}
