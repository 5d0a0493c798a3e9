package tasklist

import adapters.Material3
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer
import app.tasks.ui.TaskDraft

/**
 * Trailing icon of a row of the quick-add menu's priority page (SortMenu; compiled form: the caller
 * passes the composer and its changed flags): a check when [priority] is the draft's priority, else
 * nothing. [kind] only tells instances apart.
 */
class PriorityIcon(val priority: Int, val kind: Int, val draft: TaskDraft) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (draft.priority == priority) {
            Material3.Icon(Icons.Filled.Check, null, null, 0L, composer, 48, 12)
        }
        return Unit
    }
}
