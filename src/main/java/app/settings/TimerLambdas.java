/*
 * Provides eight composable lambdas as static fields. Each is built once during class
 * initialization from a literal key, a false tracked argument and a body. The bodies come from
 * ScreenComposables for A to D and H, and from FriendScreenItems for E to G. Initialization reads
 * those fields, so the first access to any field here also initializes ScreenComposables and
 * FriendScreenItems if they are not already initialized.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TimerLambdas {
    public static final ComposableLambda timerLambdaA = ComposableLambdaKt.composableLambdaInstance(875381244, false, ScreenComposables.AddTaskIcon);
    public static final ComposableLambda timerLambdaB = ComposableLambdaKt.composableLambdaInstance(1148719304, false, ScreenComposables.UnfriendLabel);
    public static final ComposableLambda timerLambdaC = ComposableLambdaKt.composableLambdaInstance(-1610013659, false, ScreenComposables.ParentIcon);
    public static final ComposableLambda timerLambdaD = ComposableLambdaKt.composableLambdaInstance(843913650, false, ScreenComposables.HowItWorks);
    public static final ComposableLambda timerLambdaE = ComposableLambdaKt.composableLambdaInstance(2022633945, false, FriendScreenItems.ItemEighteen);
    public static final ComposableLambda timerLambdaF = ComposableLambdaKt.composableLambdaInstance(134482023, false, FriendScreenItems.RemoveFriendButton);
    public static final ComposableLambda timerLambdaG = ComposableLambdaKt.composableLambdaInstance(-1898912023, false, FriendScreenItems.CancelButtonC);
    public static final ComposableLambda timerLambdaH = ComposableLambdaKt.composableLambdaInstance(-915042577, false, ScreenComposables.SharingNote);
}
