package app.settings;

import composable.ComposableLambda;

/**
 * Static singletons, each built once when the class loads and shared by all callers. Each one
 * pairs a literal integer with a body.
 */
public abstract class LockDialogLambdas {
   public static final ComposableLambda dialogTitleLambda = new ComposableLambda(-998809865, FriendScreenItems.FiltersSection, false);
   public static final ComposableLambda dialogBodyLambda = new ComposableLambda(-1457817351, ScreenComposables.FolderTree, false);
   public static final ComposableLambda dialogConfirmLambda = new ComposableLambda(2009500768, FriendScreenItems.ItemTen, false);
   public static final ComposableLambda dialogDismissLambda = new ComposableLambda(-1135634241, FriendScreenItems.LabelsSection, false);
   public static final ComposableLambda dialogNoteLambda = new ComposableLambda(14198046, FriendScreenItems.LabelsHint, false);
   public static final ComposableLambda dialogActionLambda = new ComposableLambda(-1088566477, FriendScreenItems.ItemFive, false);
   public static final ComposableLambda dialogIconLambda = new ComposableLambda(-1305236212, FriendScreenItems.Spacer, false);
   public static final ComposableLambda dialogButtonLambda = new ComposableLambda(-1788255048, FriendScreenItems.EmptyStateHint, false);
   /**
    * This is the only entry whose body is an ItemRowContent instance rather than a field of
    * FriendScreenItems or ScreenComposables.
    */
   public static final ComposableLambda dialogFooterLambda = new ComposableLambda(1196608335, ItemRowContent.INSTANCE, false);
}
