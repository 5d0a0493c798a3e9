@file:OptIn(InternalComposeApi::class)

package app.settings

import adapters.Material3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.font.FontWeight
import app.onboarding.ButtonLabelContent
import app.screens.ColorPalette

/**
 * The scoped composable bodies (a RowScope or LazyItemScope receiver, then the composer and the
 * changed flags) that the static holders LockDialogLambdas, LockScreenLambdas, SwitchLambdas,
 * ToggleLambdas, TimerLambdas and SingleLockLambda wrap; ScreenComposables holds the ones without
 * a receiver. Each instance draws one body, chosen by index in invoke.
 *
 * Only the dialog button labels show their content through their callers and neighbours:
 * - the "Cancelar" labels of the dismiss buttons (ScreenContent, LockScreenContent),
 * - ToggleLambdas is the account screen's set (SignOutDialog, DataKeptNotice and
 *   DeleteAccountDialog sit beside them): LeaveButton is the sign-out confirm label and
 *   DeleteButton the delete-account one, the same labels ButtonLabelContent.logoutLabel and
 *   SettingsLambdas.deleteButtonContent draw,
 * - DeleteFolderButton confirms the folder deletion (DeleteFolderAction in ScreenComposable),
 * - RemoveFriendButton confirms the unfriend dialog of TimerLambdas (beside SharingNote and the
 *   "Desfazer amizade" menu label).
 * - HeaderItem, ContentItem and ItemFour (LockScreenLambdas' pinErrorLambda, pinResetLambda and
 *   pinEmptyLambda) are the browse home's cards (FolderLambda kind 0 lists them around the folders
 *   section): the compiler numbers a file's static lambdas inner first, so in LockScreenLambdas
 *   each item comes right after the body it holds: the menu section (Buscar … Concluídas, pinHintLambda
 *   before pinErrorLambda), the feedback row (pinDoneLambda before pinResetLambda) and Navegar por
 *   modelos / Configurações (pinBackLambda before pinEmptyLambda), each in a card (LayoutFrame, as
 *   the folder list beside them).
 * The other list items of the filters, templates and menu pages (LockDialogLambdas, the first
 * LockScreenLambdas item, TimerLambdas' ItemEighteen) and the swipe background have no body in the
 * tree and nothing that shows what they drew, so they draw nothing.
 */
class FriendScreenItems(@JvmField val index: Int) : (Any?, Any?, Any?) -> Any? {

    companion object {
        // List items whose content isn't in the tree (see the class comment).
        @JvmField val FiltersSection = FriendScreenItems(0)
        @JvmField val LabelsSection = FriendScreenItems(1)
        @JvmField val LabelsHint = FriendScreenItems(2)
        @JvmField val Spacer = FriendScreenItems(3)
        @JvmField val ItemFour = FriendScreenItems(4)
        @JvmField val ItemFive = FriendScreenItems(5)
        @JvmField val EmptyStateHint = FriendScreenItems(6)
        @JvmField val PlaceholderItem = FriendScreenItems(7)
        @JvmField val HeaderItem = FriendScreenItems(8)
        @JvmField val ContentItem = FriendScreenItems(9)
        @JvmField val ItemTen = FriendScreenItems(10)
        // Dialog button labels.
        @JvmField val CancelButton = FriendScreenItems(11)
        @JvmField val CancelButtonB = FriendScreenItems(12)
        @JvmField val CancelButtonC = FriendScreenItems(13)
        @JvmField val CancelButtonD = FriendScreenItems(14)
        @JvmField val CancelButtonE = FriendScreenItems(15)
        @JvmField val DeleteFolderButton = FriendScreenItems(16)
        @JvmField val DeleteButton = FriendScreenItems(17)
        @JvmField val ItemEighteen = FriendScreenItems(18)
        @JvmField val LeaveButton = FriendScreenItems(19)
        @JvmField val RemoveFriendButton = FriendScreenItems(20)
        @JvmField val SwipeDismissBackground = FriendScreenItems(21)
    }

    /** The receiver (scope) is read only by the labels handed on to their existing bodies; every branch returns Unit. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        when (index) {
            // Labels another body already draws: that body runs with the same arguments and makes
            // its own draw test.
            11, 12, 13, 14, 15 -> ButtonLabelContent.cancelLabel(scope as RowScope, composer, changed)
            17 -> (SettingsLambdas.deleteButtonContent as (RowScope, Composer, Int) -> Unit)(scope as RowScope, composer, changed)
            19 -> ButtonLabelContent.logoutLabel(scope as RowScope, composer, changed)
            // The draw test of a body with an unused receiver: only the composer-changed bits (16)
            // count, so the body is skipped when nothing changed and skipping is allowed.
            else -> if ((changed and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                when (index) {
                    // The same label as the calendar's folder dialog (TaskScreenSlots.deleteButton).
                    16 -> Material3.Text("Excluir pasta", null, ColorPalette.Red.value.toLong(), 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 196998, 0, 131034)
                    // "Desfazer amizade" in the unfriend color, as on the friend's menu; the draw
                    // test above has already passed, so the label is drawn unconditionally.
                    20 -> ScreenComposables.UnfriendLabel(composer, 0)
                    // The browse home's cards (see the class comment).
                    8 -> app.pin.AppHelpers.LayoutFrame(LockScreenLambdas.pinHintLambda, composer, 6)
                    9 -> app.pin.AppHelpers.LayoutFrame(LockScreenLambdas.pinDoneLambda, composer, 6)
                    4 -> app.pin.AppHelpers.LayoutFrame(LockScreenLambdas.pinBackLambda, composer, 6)
                    // No content is known for the other indices.
                    else -> {}
                }
            }
        }
        return Unit
    }
}
