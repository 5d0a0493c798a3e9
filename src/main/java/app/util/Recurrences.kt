package app.util

import app.model.DateUtils
import app.model.Recurrence
import java.text.Normalizer

/**
 * Lower case without accents, one char for one char ("Ação" -> "acao"), so offsets found in the
 * folded text are valid in the original.
 */
fun String.deaccent(): String {
    val out = StringBuilder(length)
    for (c in this) {
        val lower = c.lowercaseChar()
        val base = Normalizer.normalize(lower.toString(), Normalizer.Form.NFD)[0]
        out.append(base)
    }
    return out.toString()
}

/** Weekdays of [rec] that are real DAY_OF_WEEK values (1 = Sunday … 7 = Saturday). */
private fun weekdaysOf(rec: Recurrence): List<Int> = rec.weekdays.filter { it in 1..7 }

/**
 * The first occurrence of [rec] at or after [anchor], keeping the anchor's time of day: the
 * anchor itself, or for a weekly rule with weekdays the next listed weekday, for a monthly rule
 * with a day of month that day (-1 = the last day).
 */
fun firstOccurrence(rec: Recurrence, anchor: Long): Long = when (rec.frequency) {
    "weekly" -> {
        val days = weekdaysOf(rec)
        var day = anchor
        if (days.isNotEmpty()) {
            while (DateUtils.getDayOfWeek(day) !in days) day = DateUtils.addDays(1, day)
        }
        day
    }
    "monthly" -> {
        val md = rec.monthDay
        if (md == null) {
            anchor
        } else {
            val inMonth = DateUtils.withDayOfMonthClamped(md, anchor)
            if (inMonth >= anchor) inMonth
            else DateUtils.withDayOfMonthClamped(md, DateUtils.addMonthsKeepingDay(1, DateUtils.withDayOfMonthClamped(1, anchor)))
        }
    }
    else -> anchor
}

/** The occurrence of [rec] after [from], keeping the time of day. */
fun nextOccurrence(rec: Recurrence, from: Long): Long {
    val step = rec.interval.coerceAtLeast(1)
    return when (rec.frequency) {
        "weekly" -> {
            val days = weekdaysOf(rec)
            if (days.isEmpty()) {
                DateUtils.addDays(7 * step, from)
            } else {
                // The next listed weekday in the same week, else the first one `step` weeks on.
                val weekStart = DateUtils.startOfWeek(from)
                var day = DateUtils.addDays(1, from)
                while (true) {
                    val weeksAhead = DateUtils.daysBetween(weekStart, DateUtils.startOfWeek(day)) / 7
                    if (weeksAhead % step == 0 && DateUtils.getDayOfWeek(day) in days) break
                    day = DateUtils.addDays(1, day)
                }
                day
            }
        }
        "monthly" -> {
            val md = rec.monthDay
            if (md == null) {
                DateUtils.addMonthsKeepingDay(step, from)
            } else {
                DateUtils.withDayOfMonthClamped(md, DateUtils.addMonthsKeepingDay(step, DateUtils.withDayOfMonthClamped(1, from)))
            }
        }
        "yearly" -> DateUtils.addMonthsKeepingDay(12 * step, from)
        else -> DateUtils.addDays(step, from)
    }
}
