package app.settings;

import composable.ComposableLambda;

/**
 * Holds a single static composable lambda, created once at class load.
 */
public abstract class SingleLockLambda {
    public static final ComposableLambda lockLambda = new ComposableLambda(-285675000, FriendScreenItems.SwipeDismissBackground, false);
}
