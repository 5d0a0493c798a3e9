package app.tasks.ui

import android.view.View
import androidx.compose.runtime.MutableState
import util.InputUtils

class TextChangeHandler(
    val singleLine: Boolean,
    val type: FieldType,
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
            InputUtils.writeState(key, view, text, error, type == PrimaryFieldType)
        } else text.value = t
    }
}
