package app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * One-argument callbacks picked by [kind], each casting [first], [second] and [third] to its own
 * types. Kind 1: the PIN creation keypad of "Complete seu cadastro" (SignUpStepContent2) — [first]
 * the error message, [second] the created PIN, [third] the step. (The calendar's day list,
 * ListContent.java's kind 3, is not written here.)
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            // The created PIN is kept for the confirmation step (ConfirmStepHandler compares the
            // second entry with it); the hint line replaces any earlier error.
            (first as MutableState<String?>).value = null
            (second as MutableState<String?>).value = arg as String
            (third as MutableIntState).intValue = 2
            true
        }
        else -> throw IllegalStateException("ActionHandler kind $kind")
    }
}
