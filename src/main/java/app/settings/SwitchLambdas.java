package app.settings;

import composable.ComposableLambda;

/**
 * Four static composable lambdas, each created once at class load and shared by every caller. The
 * third argument is false for all of them.
 */
public abstract class SwitchLambdas {
    public static final ComposableLambda switchLambdaA = new ComposableLambda(174262456, FriendScreenItems.CancelButtonB, false);
    public static final ComposableLambda switchLambdaB = new ComposableLambda(947322816, ScreenComposables.NoParentLabel, false);
    public static final ComposableLambda switchLambdaC = new ComposableLambda(-1499719746, FriendScreenItems.DeleteFolderButton, false);
    public static final ComposableLambda switchLambdaD = new ComposableLambda(-1934225344, FriendScreenItems.CancelButton, false);
}
