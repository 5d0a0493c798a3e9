/*
 * A composable lambda that draws one task row for the given task, highlight and expansion flags.
 */
package app.screens

import app.model.TaskItem
import app.pin.TaskUi
import androidx.compose.runtime.Composer

// ⋈region:   TipSwipeLambda
class TipSwipeLambda(
    val tip: TaskItem,
    val highlighted: Boolean,
    val expanded: Boolean,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The row is skipped only when the composer allows it and the caller's bits mark the input
        // unchanged.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // region Tip Card
            TaskUi.TaskRow(tip, highlighted, expanded, composer, 0)
            // endregion Tip Card
        }
    }
}
// endregion ⋈TipSwipeLambda
