package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each field is static, so its lambda is built once when the class loads and every caller shares
 * the same instance. The integer next to each body is a fixed literal. The false second argument is
 * the same for all entries.
 */
public abstract class LockScreenLambdas {
    public static final ComposableLambda pinTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1312741396, false, FriendScreenItems.PlaceholderItem);
    public static final ComposableLambda pinHintLambda = ComposableLambdaKt.composableLambdaInstance(-1743029138, false, ScreenComposables.MainActionsSection);
    public static final ComposableLambda pinErrorLambda = ComposableLambdaKt.composableLambdaInstance(-564308843, false, FriendScreenItems.HeaderItem);
    public static final ComposableLambda pinConfirmLambda = ComposableLambdaKt.composableLambdaInstance(349714463, false, ScreenComposables.NewFolderLabel);
    public static final ComposableLambda pinCancelLambda = ComposableLambdaKt.composableLambdaInstance(446343714, false, ScreenComposables.FolderIcon);
    public static final ComposableLambda pinSubmitLambda = ComposableLambdaKt.composableLambdaInstance(1194156246, false, ScreenComposables.ModelsHint);
    public static final ComposableLambda pinDeleteLambda = ComposableLambdaKt.composableLambdaInstance(-434414055, false, ScreenComposables.ListIcon);
    public static final ComposableLambda pinKeypadLambda = ComposableLambdaKt.composableLambdaInstance(393568668, false, ScreenComposables.FolderList);
    public static final ComposableLambda pinDoneLambda = ComposableLambdaKt.composableLambdaInstance(-1990997332, false, ScreenComposables.FeedbackSection);
    public static final ComposableLambda pinResetLambda = ComposableLambdaKt.composableLambdaInstance(-812277037, false, FriendScreenItems.ContentItem);
    public static final ComposableLambda pinBackLambda = ComposableLambdaKt.composableLambdaInstance(32502219, false, ScreenComposables.ModelsEntry);
    public static final ComposableLambda pinEmptyLambda = ComposableLambdaKt.composableLambdaInstance(1211222514, false, FriendScreenItems.ItemFour);
}
