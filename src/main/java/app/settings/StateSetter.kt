package app.settings

import adapters.Calendars
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.model.DateUtils
import app.icons.ListIcons
import app.model.Settings
import app.model.TaskItem
import app.pin.TaskScreens
import java.util.Calendar

/**
 * Each mode casts arg to a fixed type. A mismatch throws ClassCastException.
 */
internal class StateSetter(
    val state: MutableState<Any?>,
    /**
     * 0  = set state to TaskScreens.formatPhoneNumber(arg)
     * 1, 3, 10-14, 17 = set state to the string arg
     * 2  = set state to the boolean arg; when true, store "showCalendarEvents" = true
     * 4, 6, 9 = date toggle: clear the state if arg is the same day, otherwise set it
     * 5, 19, 20 = set state to the Long? arg
     * 7  = set state to the ListIcons arg
     * 8  = calendar for arg ("pt", "BR"), first day of week set, H/M/S/Ms zeroed; state = its millis
     * 15 = set state to the boolean arg
     * 16 = state = TextFieldValue of the text with the cursor at its end
     * 18 = set state to the list arg
     * 21 = returns item.copy(notes = trimmed state text)
     * 27 = push the route arg onto the history list; 28, 29 = set state to the string arg
     * else = state = focus state's isFocused
     */
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> state.value = TaskScreens.formatPhoneNumber(arg as String)
            1, 3, 10, 11, 12, 13, 14 -> state.value = arg as String
            28, 29 -> state.value = arg as String
            27 -> state.value = (state.value as List<*>) + (arg as String)
            2 -> {
                state.value = arg as Boolean
                // Only true is stored. false leaves the saved setting unchanged.
                if (arg) {
                    Settings.putBoolean("showCalendarEvents", true)
                }
            }
            15 -> state.value = arg as Boolean
            16 -> {
                val q = arg as String
                // The cursor sits at the end, for example "abc" gives TextRange(3, 3).
                state.value = TextFieldValue(q, TextRange(q.length, q.length))
            }
            17 -> state.value = arg as String
            18 -> state.value = arg as List<*>
            // Picking the already selected day clears it. Picking another day replaces it.
            4, 6, 9 -> {
                val sel = arg as Long
                val prev = state.value as Long?
                state.value = if (prev != null && DateUtils.isSameDay(prev, sel)) null else sel
            }
            // A null arg clears the state.
            5, 19, 20 -> state.value = arg as Long?
            7 -> state.value = arg as ListIcons
            8 -> {
                // Stores the start of arg's day, for example 14:35 becomes 00:00:00.000 of that
                // day.
                state.value = Calendars.forLocale(arg as Long, "pt", "BR").apply {
                    firstDayOfWeek = DateUtils.firstDayOfWeek
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            }
            21 -> {
                // This is the only mode that returns a value instead of writing state. The state
                // must hold a String.
                return (arg as TaskItem).copy(notes = (state.value as String).trim())
            }
            else -> state.value = (arg as FocusState).isFocused
        }
        // Every other mode returns Unit.
        return Unit
    }
}
