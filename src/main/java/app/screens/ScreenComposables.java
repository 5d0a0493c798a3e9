/*
 * Creates seven Compose lambdas at class load: two from ContentRenderer's intro page and mode
 * content, four from NavItemContent labels, and one from AnimatedContentRenderer's content.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ScreenComposables {
    public static final ComposableLambda homeComposable;
    public static final ComposableLambda inboxComposable;
    public static final ComposableLambda foldersComposable;
    public static final ComposableLambda navigateComposable;
    public static final ComposableLambda browseComposable;
    public static final ComposableLambda dateComposable;
    public static final ComposableLambda emptyComposable;

    static {
        homeComposable = ComposableLambdaKt.composableLambdaInstance(1841467529, false, ContentRenderer.INSTANCE.getIntroPage());
        inboxComposable = ComposableLambdaKt.composableLambdaInstance(1908060053, false, ContentRenderer.INSTANCE.getModeContent());
        // foldersComposable draws index 0 ("Entrada"), navigateComposable index 2 ("Pastas"),
        // browseComposable index 1 ("Em breve") and dateComposable index 3 ("Navegar"); these four
        // labels are the ones drawn at 11.sp.
        foldersComposable = ComposableLambdaKt.composableLambdaInstance(-1718556327, false, NavItemContent.ENTRY);
        navigateComposable = ComposableLambdaKt.composableLambdaInstance(1978148034, false, NavItemContent.FOLDERS);
        browseComposable = ComposableLambdaKt.composableLambdaInstance(-978055839, false, NavItemContent.COMING_SOON);
        dateComposable = ComposableLambdaKt.composableLambdaInstance(360707584, false, NavItemContent.BROWSE_ITEM);
        emptyComposable = ComposableLambdaKt.composableLambdaInstance(852205489, false, AnimatedContentRenderer.INSTANCE.getContent());
    }
}
