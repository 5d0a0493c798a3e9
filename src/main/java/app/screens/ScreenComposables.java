package app.screens;

import composable.ComposableLambda;

/**
 * Static holders, each wrapping one shared renderer. The first number differs for every lambda in
 * this class.
 */
public abstract class ScreenComposables {
    public static final ComposableLambda homeComposable;
    public static final ComposableLambda inboxComposable;
    public static final ComposableLambda foldersComposable;
    public static final ComposableLambda navigateComposable;
    public static final ComposableLambda browseComposable;
    public static final ComposableLambda dateComposable;
    public static final ComposableLambda emptyComposable;

    static {
        homeComposable = new ComposableLambda(1841467529, ContentRenderer.screenRenderer, false);
        inboxComposable = new ComposableLambda(1908060053, ContentRenderer.modeRenderer, false);
        // These four lambdas use NavItemContent indices 0, 2, 1 and 3; foldersComposable draws
        // index 0, not FOLDERS.
        foldersComposable = new ComposableLambda(-1718556327, NavItemContent.ENTRY, false);
        navigateComposable = new ComposableLambda(1978148034, NavItemContent.FOLDERS, false);
        browseComposable = new ComposableLambda(-978055839, NavItemContent.COMING_SOON, false);
        dateComposable = new ComposableLambda(360707584, NavItemContent.BROWSE_ITEM, false);
        emptyComposable = new ComposableLambda(852205489, AnimatedContentRenderer.INSTANCE, false);
    }
}
