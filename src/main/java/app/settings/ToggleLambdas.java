package app.settings;

import composable.ComposableLambda;

/**
 * Static lambdas built once at class load and shared by every caller. Each one takes a literal
 * integer, a body and false.
 */
public abstract class ToggleLambdas {
   public static final ComposableLambda toggleLambdaA = new ComposableLambda(-1633477123, FriendScreenItems.LeaveButton, false);
   public static final ComposableLambda toggleLambdaB = new ComposableLambda(611081275, FriendScreenItems.CancelButtonE, false);
   public static final ComposableLambda toggleLambdaC = new ComposableLambda(1591548758, ScreenComposables.SignOutDialog, false);
   public static final ComposableLambda toggleLambdaD = new ComposableLambda(-1581139339, ScreenComposables.DataKeptNotice, false);
   public static final ComposableLambda toggleLambdaE = new ComposableLambda(-180506804, FriendScreenItems.DeleteButton, false);
   public static final ComposableLambda toggleLambdaF = new ComposableLambda(1748425422, FriendScreenItems.CancelButtonD, false);
   public static final ComposableLambda toggleLambdaG = new ComposableLambda(-1498082285, ScreenComposables.DeleteAccountDialog, false);
}
