/*
 * Holds three ComposableLambda constants created once at class initialization, wrapping content
 * from HandlerHolder, MonthTitleContent and TaskScreenSlots, each with its own key and tracking
 * turned off.
 */
package app.calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ShapeTokens {

    public static final ComposableLambda iconSmall = ComposableLambdaKt.composableLambdaInstance(-737711094, false, HandlerHolder.smallIconContent);
    public static final ComposableLambda iconMedium = ComposableLambdaKt.composableLambdaInstance(653030418, false, MonthTitleContent.INSTANCE);
    public static final ComposableLambda iconLarge = ComposableLambdaKt.composableLambdaInstance(-1308373463, false, TaskScreenSlots.emptyTaskItem);
}
