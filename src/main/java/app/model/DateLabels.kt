/*
 * Turns timestamps into Portuguese labels and chooses due-date colours. It reads every calendar
 * field through `DateUtils`, except in `formatWeekdayDay` and `formatTime`, which build equivalent
 * pt-BR calendars themselves. Each name list has an empty first entry, so Calendar's 1-based
 * weekday (1 = Sunday) and `DateUtils.getMonth` (1..12) index it directly. Most formatters compare
 * against the current clock, so the same timestamp can get a different label on a different day.
 */
package app.model

import java.util.Calendar
import java.util.Locale

object DateLabels {
    /**
     * Index 1 is Domingo and index 7 is Sábado, matching `Calendar.DAY_OF_WEEK`. Index 0 is never
     * produced.
     */
    val weekdayNames = listOf(
        "",
        "Domingo",
        "Segunda-feira",
        "Terça-feira",
        "Quarta-feira",
        "Quinta-feira",
        "Sexta-feira",
        "Sábado"
    )


    val shortWeekdayNames = listOf(
        "",
        "dom", "seg", "ter", "qua", "qui", "sex", "sáb"
    )

    /**
     * The initials repeat (S, Q), so one initial alone does not identify a day.
     */
    val weekdayInitials = listOf(
        "",
        "D",
        "S",
        "T",
        "Q",
        "Q",
        "S",
        "S"
    )


    /**
     * Indexed by `DateUtils.getMonth`, so index 3 is "mar".
     */
    val shortMonthNames = listOf(
        "",
        "jan", "fev", "mar", "abr", "mai", "jun", "jul", "ago", "set", "out", "nov", "dez"
    )

    val monthNames = listOf(
        "",
        "janeiro",
        "fevereiro",
        "março",
        "abril",
        "maio",
        "junho",
        "julho",
        "agosto",
        "setembro",
        "outubro",
        "novembro",
        "dezembro"
    )

    // Cores em ARGB.
    fun dueColor(item: TaskItem, defaultColor: Long): Long {
        // The first matching case wins: overdue, then today, then tomorrow, then fewer than 7 days
        // ahead. Tomorrow is checked before the 7-day rule, even though `daysBetween` gives 1 for
        // it.
        val d = item.due ?: return defaultColor
        val now = System.currentTimeMillis()
        if (item.isOverdue(now)) return 0xFFFF5A4E
        if (DateUtils.isSameDay(d, now)) return 0xFF22C55E
        if (DateUtils.isSameDay(d, DateUtils.addDays(1, now))) return 0xFFF28C38
        if (DateUtils.daysBetween(now, d) < 7) return 0xFF5B8CFF
        return defaultColor
    }


    fun formatFullDate(millis: Long): String {
        // For a Tuesday, the 5th of March, this gives "Terça-feira, 5 de março".
        val w = weekdayNames[DateUtils.getDayOfWeek(millis)]
        return "$w, ${DateUtils.getDayOfMonth(millis)} de ${monthNames[DateUtils.getMonth(millis)]}"
    }

    fun formatMonthDay(millis: Long): String {
        // The month name is capitalised ("Março"), and the year is appended only when it differs
        // from the current year.
        val month = monthNames[DateUtils.getMonth(millis)].replaceFirstChar { it.uppercase() }
        val sameYear = DateUtils.getYear(millis) == DateUtils.getYear(System.currentTimeMillis())
        return if (sameYear) month else "$month ${DateUtils.getYear(millis)}"
    }

    /**
     * Today, tomorrow and yesterday get words. Dates 2 to 6 days ahead get a weekday. Everything
     * else, including dates further in the past (negative diff), falls to the day-and-month form.
     */
    fun formatRelativeDay(millis: Long): String {
        val now = System.currentTimeMillis()
        return when {
            DateUtils.isSameDay(millis, now) -> "Hoje"
            DateUtils.isSameDay(millis, DateUtils.addDays(1, now)) -> "Amanhã"
            DateUtils.isSameDay(millis, DateUtils.addDays(-1, now)) -> "Ontem"
            else -> {
                val diff = DateUtils.daysBetween(now, millis)
                when {
                    // Removing "-feira" turns "Sexta-feira" into "Sexta". Sábado and Domingo have
                    // no suffix and stay as they are.
                    diff in 2..6 -> weekdayNames[DateUtils.getDayOfWeek(millis)].replace("-feira", "")
                    DateUtils.getYear(millis) == DateUtils.getYear(now) ->
                        "${DateUtils.getDayOfMonth(millis)} ${shortMonthNames[DateUtils.getMonth(millis)]}"
                    else -> "${DateUtils.getDayOfMonth(millis)} ${shortMonthNames[DateUtils.getMonth(millis)]} ${DateUtils.getYear(millis)}"
                }
            }
        }
    }

    fun formatDueSummary(millis: Long): String {
        // A Wednesday the 5th of March that is tomorrow yields "5 mar. · Amanhã · Quarta-feira".
        // When the date is neither today nor tomorrow, the middle part is left out.
        val ordinal = "${DateUtils.getDayOfMonth(millis)} ${shortMonthNames[DateUtils.getMonth(millis)]}."
        val relative = when {
            DateUtils.isSameDay(millis, System.currentTimeMillis()) -> "Hoje"
            DateUtils.isSameDay(millis, DateUtils.addDays(1, System.currentTimeMillis())) -> "Amanhã"
            else -> null
        }
        val list = arrayListOf(ordinal)
        relative?.let { list.add(it) }
        list.add(weekdayNames[DateUtils.getDayOfWeek(millis)])
        return list.joinToString(" · ")
    }

    /**
     * With a time this gives, for example, "Amanhã 09:05". Without one it gives just the relative
     * day.
     */
    fun formatDateWithTime(millis: Long, withTime: Boolean): String {
        return if (withTime) {
            "${formatRelativeDay(millis)} ${formatTime(millis)}"
        } else {
            formatRelativeDay(millis)
        }
    }

    fun formatWeekdayDay(millis: Long): String {
        // `firstDayOfWeek` does not change `DAY_OF_WEEK` or `DAY_OF_MONTH`, so the result matches
        // reading through `DateUtils`; a Wednesday the 5th gives "qua 5".
        val cal = Calendar.getInstance(Locale("pt", "BR")).also { it.timeInMillis = millis }
        cal.firstDayOfWeek = DateUtils.firstDayOfWeek
        val weekday = shortWeekdayNames[cal.get(Calendar.DAY_OF_WEEK)]
        val day = Calendar.getInstance(Locale("pt", "BR")).also { it.timeInMillis = millis; it.firstDayOfWeek = DateUtils.firstDayOfWeek }.get(Calendar.DAY_OF_MONTH)
        return "$weekday $day"
    }

    fun formatShortDate(millis: Long): String {
        // Gives, for example, "qua 5 mar".
        val w = shortWeekdayNames[DateUtils.getDayOfWeek(millis)]
        return "$w ${DateUtils.getDayOfMonth(millis)} ${shortMonthNames[DateUtils.getMonth(millis)]}"
    }

    /**
     * Uses a 24-hour clock, so 9:05 in the evening becomes "21:05".
     */
    fun formatTime(millis: Long): String {
        val cal = Calendar.getInstance(Locale("pt", "BR")).also { it.timeInMillis = millis }
        cal.firstDayOfWeek = DateUtils.firstDayOfWeek
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val m = Calendar.getInstance(Locale("pt", "BR")).also { it.timeInMillis = millis; it.firstDayOfWeek = DateUtils.firstDayOfWeek }.get(Calendar.MINUTE)
        return "${twoDigits(h)}:${twoDigits(m)}"
    }

    /**
     * Pads 0..9 with a leading zero (7 → "07") and leaves 10 and above unchanged.
     */
    fun twoDigits(value: Int): String {
        return if (value < 10) "0$value" else value.toString()
    }

}
