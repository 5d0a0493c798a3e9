package taskactions

import android.view.HapticFeedbackConstants
import android.view.View
import app.model.Settings
import app.model.Subtask
import app.model.TaskStore
import app.tasks.ui.SubtaskUpdater

/**
 * The check circle of a subtask row (SubtaskListItem): a haptic tick, then the subtask's done flag
 * flips in the stored task. [kind] only tells instances apart.
 */
class SubtaskViewAction(val view: View, val taskId: String, val subtask: Subtask, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (Settings.haptics) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        TaskStore.updateTask(taskId, SubtaskUpdater(subtask, 1))
    }
}
