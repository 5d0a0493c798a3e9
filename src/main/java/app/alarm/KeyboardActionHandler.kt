package app.alarm

import androidx.compose.foundation.text.KeyboardActionScope

/** Runs [action] for keyboard actions and other one-argument callbacks, chosen by [kind]. */
class KeyboardActionHandler(val kind: Int, val action: (() -> Unit)?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds 1 to 4 and others cast the argument to KeyboardActionScope. Kinds 2 to 4 skip a
        // null action, and the other kinds throw on one.
        when (kind) {
            0 -> action!!.invoke()
            1 -> { p1 as KeyboardActionScope; action!!() }
            2, 3, 4 -> { p1 as KeyboardActionScope; action?.invoke() }
            else -> { p1 as KeyboardActionScope; action!!.invoke() }
        }
        return Unit
    }
}
