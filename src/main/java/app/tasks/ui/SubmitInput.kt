package app.tasks.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState

/**
 * Commits the task page's in-place editor when Enter or the send key is pressed: the text of
 * [text], trimmed, goes to what [editing] holds (a SubtaskAction, see applyEdit) on task [taskId],
 * or to the title when [isTitle]; then the editor closes and the keyboard is hidden. An empty text
 * leaves the title and adds no subtask.
 */
@Suppress("UNCHECKED_CAST")
fun submitInput(taskId: String, view: View, text: MutableState<*>, editing: MutableState<Any?>, isTitle: Boolean) {
    val value = (text.value as String).trim()
    val target = if (isTitle) DefaultStateSource.primary else editing.value as? SubtaskAction
    if (target != null) applyEdit(taskId, target, value)
    editing.value = null
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
