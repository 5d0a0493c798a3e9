/*
 * Holds five ComposableLambda constants created once at class initialization: one wraps
 * HandlerHolder content and four wrap TaskScreenSlots content. Each sits under its own integer key
 * with tracking off, so every use shares the same instance.
 */
package app.calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TextStyleTokens {

    public static final ComposableLambda textHeadline = ComposableLambdaKt.composableLambdaInstance(1465418494, false, HandlerHolder.headlineContent);
    public static final ComposableLambda textTitle = ComposableLambdaKt.composableLambdaInstance(-1956348747, false, TaskScreenSlots.titleBarAlt);
    public static final ComposableLambda textBody = ComposableLambdaKt.composableLambdaInstance(1033567316, false, TaskScreenSlots.tipItem);
    public static final ComposableLambda textLabel = ComposableLambdaKt.composableLambdaInstance(-1367680757, false, TaskScreenSlots.dayFooter);
    public static final ComposableLambda textCaption = ComposableLambdaKt.composableLambdaInstance(62198621, false, TaskScreenSlots.spacerItem);
}
