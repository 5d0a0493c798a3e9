/*
 * Holds nine shared composable lambdas. Each is built once in the static initializer by
 * composableLambdaInstance from its own literal key, a false tracked argument and a body read from
 * FriendScreenItems, ScreenComposables or ItemRowContent. The first access to any field builds all
 * nine. That also initializes each class they read from, if it is not already initialized.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LockDialogLambdas {
   public static final ComposableLambda dialogTitleLambda = ComposableLambdaKt.composableLambdaInstance(-998809865, false, FriendScreenItems.FiltersSection);
   public static final ComposableLambda dialogBodyLambda = ComposableLambdaKt.composableLambdaInstance(-1457817351, false, ScreenComposables.FolderTree);
   public static final ComposableLambda dialogConfirmLambda = ComposableLambdaKt.composableLambdaInstance(2009500768, false, FriendScreenItems.ItemTen);
   public static final ComposableLambda dialogDismissLambda = ComposableLambdaKt.composableLambdaInstance(-1135634241, false, FriendScreenItems.LabelsSection);
   public static final ComposableLambda dialogNoteLambda = ComposableLambdaKt.composableLambdaInstance(14198046, false, FriendScreenItems.LabelsHint);
   public static final ComposableLambda dialogActionLambda = ComposableLambdaKt.composableLambdaInstance(-1088566477, false, FriendScreenItems.ItemFive);
   public static final ComposableLambda dialogIconLambda = ComposableLambdaKt.composableLambdaInstance(-1305236212, false, FriendScreenItems.Spacer);
   public static final ComposableLambda dialogButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1788255048, false, FriendScreenItems.EmptyStateHint);
   /**
    * Unlike the other entries, this body is the singleton ItemRowContent.INSTANCE rather than a
    * field of FriendScreenItems or ScreenComposables.
    */
   public static final ComposableLambda dialogFooterLambda = ComposableLambdaKt.composableLambdaInstance(1196608335, false, ItemRowContent.INSTANCE);
}
