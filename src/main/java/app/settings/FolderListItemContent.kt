/*
 * Composable row content that shows folderId formatted as a time in an AboutSection. Index 0 draws
 * the row with no click action, while any other index attaches a DeleteEntryAction for that
 * folderId, kept in the composer's remembered slot.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.calendar.DeleteEntryAction
import app.model.DateLabels
import app.screens.AboutSection

/** List row showing a formatted time; the non-zero variant gets a remembered click action. */
class FolderListItemContent(
    private val index: Int,
    private val folderId: Long
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (index) {
            0 -> {
                // Masking the changed flags with 0x11 gives 16 only when no input changed; the row
                // is skipped only then and only if the composer is also skipping.
                if (p3 and 0x11 != 16 || !p2.skipping) {
                    AboutSection(
                        message = DateLabels.formatTime(folderId),
                        unreadReply = false,
                        pinnedReply = false,
                        onPressed = null,
                        composer = p2,
                        changed = 0,
                        default = 30
                    )
                } else p2.skipToGroupEnd()
            }
            else -> {
                if (p3 and 0x11 != 16 || !p2.skipping) {
                    val text = DateLabels.formatTime(folderId)
                    // The replace group scopes the remembered slot, so the stored action stays
                    // tied to this branch.
                    p2.startReplaceGroup(5004770)
                    val changed = p2.changed(folderId)
                    var onPressed = p2.rememberedValue()
                    // A new action is built only when folderId changed or nothing has been stored
                    // yet; recompositions with the same id reuse one action object.
                    if (changed || onPressed == Composer.Empty) {
                        onPressed = DeleteEntryAction(folderId)
                        p2.updateRememberedValue(onPressed)
                    }
                    p2.endReplaceGroup()
                    AboutSection(
                        message = text,
                        unreadReply = false,
                        pinnedReply = false,
                        onPressed = onPressed as () -> Unit,
                        composer = p2,
                        changed = 0,
                        default = 14
                    )
                } else p2.skipToGroupEnd()
            }
        }
    }
}
