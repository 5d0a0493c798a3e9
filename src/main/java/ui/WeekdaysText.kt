package ui

import app.model.DateLabels
import app.model.DateUtils

/**
 * The weekdays of a repeat (Calendar.DAY_OF_WEEK values, 1 = Sunday … 7 = Saturday) as text:
 * "Todos os dias", "Dias úteis", "Fim de semana", or the short names in week order ("seg, qua,
 * sex"); blank when there are none.
 */
fun weekdaysText(weekdays: List<Int>): String {
    val days = weekdays.filter { it in 1..7 }.toSet()
    return when {
        days.isEmpty() -> ""
        days.size == 7 -> "Todos os dias"
        days == setOf(2, 3, 4, 5, 6) -> "Dias úteis"
        days == setOf(1, 7) -> "Fim de semana"
        // Week order starts at the user's first day of the week.
        else -> days.sortedBy { (it - DateUtils.firstDayOfWeek + 7) % 7 }
            .joinToString(", ") { DateLabels.shortWeekdayNames[it] }
    }
}
