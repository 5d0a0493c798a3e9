/*
 * Seven composable lambdas, created at class initialization and shared through static fields. Each
 * wraps a body from FriendScreenItems or ScreenComposables with a literal key found nowhere else
 * in the class and a false tracked argument.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToggleLambdas {
   public static final ComposableLambda toggleLambdaA = ComposableLambdaKt.composableLambdaInstance(-1633477123, false, FriendScreenItems.LeaveButton);
   public static final ComposableLambda toggleLambdaB = ComposableLambdaKt.composableLambdaInstance(611081275, false, FriendScreenItems.CancelButtonE);
   /**
    * This entry, toggleLambdaD and toggleLambdaG take their bodies from ScreenComposables; the
    * other four come from FriendScreenItems.
    */
   public static final ComposableLambda toggleLambdaC = ComposableLambdaKt.composableLambdaInstance(1591548758, false, ScreenComposables.SignOutDialog);
   public static final ComposableLambda toggleLambdaD = ComposableLambdaKt.composableLambdaInstance(-1581139339, false, ScreenComposables.DataKeptNotice);
   public static final ComposableLambda toggleLambdaE = ComposableLambdaKt.composableLambdaInstance(-180506804, false, FriendScreenItems.DeleteButton);
   public static final ComposableLambda toggleLambdaF = ComposableLambdaKt.composableLambdaInstance(1748425422, false, FriendScreenItems.CancelButtonD);
   public static final ComposableLambda toggleLambdaG = ComposableLambdaKt.composableLambdaInstance(-1498082285, false, ScreenComposables.DeleteAccountDialog);
}
