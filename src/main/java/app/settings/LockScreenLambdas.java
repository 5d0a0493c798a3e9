package app.settings;

import composable.ComposableLambda;

/**
 * Each field is static, so its lambda is built once when the class loads and every caller shares
 * the same instance. The integer next to each body is a fixed literal. The false third argument is
 * the same for all entries.
 */
public abstract class LockScreenLambdas {
    public static final ComposableLambda pinTitleLambda = new ComposableLambda(-1312741396, FriendScreenItems.PlaceholderItem, false);
    public static final ComposableLambda pinHintLambda = new ComposableLambda(-1743029138, ScreenComposables.MainActionsSection, false);
    public static final ComposableLambda pinErrorLambda = new ComposableLambda(-564308843, FriendScreenItems.HeaderItem, false);
    public static final ComposableLambda pinConfirmLambda = new ComposableLambda(349714463, ScreenComposables.NewFolderLabel, false);
    public static final ComposableLambda pinCancelLambda = new ComposableLambda(446343714, ScreenComposables.FolderIcon, false);
    public static final ComposableLambda pinSubmitLambda = new ComposableLambda(1194156246, ScreenComposables.ModelsHint, false);
    public static final ComposableLambda pinDeleteLambda = new ComposableLambda(-434414055, ScreenComposables.ListIcon, false);
    public static final ComposableLambda pinKeypadLambda = new ComposableLambda(393568668, ScreenComposables.FolderList, false);
    public static final ComposableLambda pinDoneLambda = new ComposableLambda(-1990997332, ScreenComposables.FeedbackSection, false);
    public static final ComposableLambda pinResetLambda = new ComposableLambda(-812277037, FriendScreenItems.ContentItem, false);
    public static final ComposableLambda pinBackLambda = new ComposableLambda(32502219, ScreenComposables.ModelsEntry, false);
    public static final ComposableLambda pinEmptyLambda = new ComposableLambda(1211222514, FriendScreenItems.ItemFour, false);
}
