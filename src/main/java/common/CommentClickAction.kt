package common

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import app.model.Settings
import app.model.TaskComment

/**
 * Long press on a comment card of the task page (TaskScreenContent kind 8): a haptic tick, then the
 * card's menu opens for this comment ([openMenuId] holds the comment whose menu is open). [kind]
 * only tells instances apart.
 */
class CommentClickAction(
    val view: View,
    val comment: TaskComment,
    val openMenuId: MutableState<String?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        openMenuId.value = comment.id
    }
}
