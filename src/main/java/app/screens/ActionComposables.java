package app.screens;

import composable.ComposableLambda;

/**
 * Only the second lambda is kept in a field.
 */
public abstract class ActionComposables {
    public static final ComposableLambda actionComposable;

    static {
        new ComposableLambda(-739835181, ContentRenderer.fallbackRenderer, false);
        actionComposable = new ComposableLambda(-1203116249, ContentRenderer.emptyRenderer, false);
    }
}
