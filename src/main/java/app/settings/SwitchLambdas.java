/*
 * Keeps four composable lambdas created once at class load. Each wraps a body from
 * FriendScreenItems or ScreenComposables under its own literal key with a false tracked argument.
 * Callers read the static fields directly and share the instances.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SwitchLambdas {
    public static final ComposableLambda switchLambdaA = ComposableLambdaKt.composableLambdaInstance(174262456, false, FriendScreenItems.CancelButtonB);
    public static final ComposableLambda switchLambdaB = ComposableLambdaKt.composableLambdaInstance(947322816, false, ScreenComposables.NoParentLabel);
    public static final ComposableLambda switchLambdaC = ComposableLambdaKt.composableLambdaInstance(-1499719746, false, FriendScreenItems.DeleteFolderButton);
    public static final ComposableLambda switchLambdaD = ComposableLambdaKt.composableLambdaInstance(-1934225344, false, FriendScreenItems.CancelButton);
}
