/*
 * Holds one shared composable lambda, built once at class initialization around
 * FriendScreenItems.SwipeDismissBackground.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SingleLockLambda {
    public static final ComposableLambda lockLambda = ComposableLambdaKt.composableLambdaInstance(-285675000, false, FriendScreenItems.SwipeDismissBackground);
}
