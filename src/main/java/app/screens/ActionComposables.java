/*
 * Holds one Compose lambda, built once in the static initializer, that runs
 * ContentRenderer.emptyRenderer.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ActionComposables {
    public static final ComposableLambda actionComposable;

    static {
        ComposableLambdaKt.composableLambdaInstance(-739835181, false, ContentRenderer.fallbackRenderer);
        // Built during class initialization, so every reader of actionComposable gets the same
        // instance.
        actionComposable = ComposableLambdaKt.composableLambdaInstance(-1203116249, false, ContentRenderer.emptyRenderer);
    }
}
