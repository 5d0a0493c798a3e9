package app.calendar

import androidx.compose.runtime.MutableLongState
import app.model.DateUtils
import app.screens.HomeNavigator
import app.screens.QuickAdd

/**
 * Click handler. [kind] 0 opens quick add with the text [target], dated [time] when
 * [label] is "Hoje"; [kind] 1 sets the month state [target] to the first day of [time]'s
 * month and then runs the callback [label].
 */
internal class ClickAction private constructor(
    val kind: Int,
    val time: Long,
    val label: Any?,
    val target: Any?,
) : () -> Unit {
    constructor(time: Long, title: String, text: String) : this(0, time, title, text)
    /**
     * Kind 1 stores the month first and only then runs the callback.
     */
    constructor(time: Long, animation: () -> Unit, month: MutableLongState) : this(1, time, animation, month)

    override fun invoke() {
        when (kind) {
            // Only a label exactly equal to "Hoje" dates the quick add; any other label gives
            // null.
            0 -> HomeNavigator.addItem(QuickAdd(due = if (label == "Hoje") time else null, projectId = target as String))
            else -> {
                (target as MutableLongState).longValue = DateUtils.firstDayOfMonth(time)
                (label as () -> Unit).invoke()
            }
        }
    }
}
