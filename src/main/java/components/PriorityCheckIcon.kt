package components

import adapters.Material3
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer
import app.model.TaskItem

/**
 * Trailing icon of a row of the task menu's priority page (compiled form: the caller passes the
 * composer and its changed flags): a check when [priority] is the task's priority, else nothing.
 * [kind] only tells instances apart.
 */
class PriorityCheckIcon(val task: TaskItem, val priority: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (task.priorityValue == priority) {
            // Default modifier and tint (defaults bits 2 and 3).
            Material3.Icon(Icons.Filled.Check, null, null, 0L, composer, 48, 12)
        }
        return Unit
    }
}
