package app.tasks.ui

import android.view.View
import androidx.compose.runtime.MutableState

class TextChangeHandler(
    val singleLine: Boolean,
    val type: SubtaskAction,
    val text: MutableState<Any?>,
    val key: String,
    val view: View,
    val error: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val t = o as String
        // Multi-line text containing a newline loses every newline and is written under key. All
        // other text is stored as typed and nothing is written.
        if (!singleLine && t.contains('\n')) {
            text.value = t.replace("\n", "")
            submitInput(key, view, text, error, type === DefaultStateSource.primary)
        } else text.value = t
    }
}
