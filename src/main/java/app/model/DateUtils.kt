/*
 * Holds calendar arithmetic and lenient JSON field readers for the model. Every calendar helper
 * except `toMillis` goes through `calendarOf`, which uses the default time zone, the pt-BR locale
 * and the shared `firstDayOfWeek`. Changing that field therefore changes `startOfWeek` for every
 * caller. Month and year shifts share `withDayOfMonthClamped`, so short months never roll a date
 * into the next month. The JSON readers treat a missing key and JSON null alike, and accept
 * numbers and numeric strings interchangeably.
 */
package app.model

import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object DateUtils {
    @Volatile
    var firstDayOfWeek: Int = Calendar.SUNDAY

    fun calendarOf(millis: Long): Calendar =
        Calendar.getInstance(Locale("pt", "BR")).also { it.timeInMillis = millis; it.firstDayOfWeek = firstDayOfWeek }

    fun startOfDay(millis: Long): Long {
        val c = calendarOf(millis)
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    fun startOfWeek(millis: Long): Long {
        val c = calendarOf(startOfDay(millis))
        // Adding 7 keeps the offset non-negative. With Monday (2) as first day and a Sunday (1)
        // date, (1 − 2 + 7) % 7 = 6, so the result steps back 6 days to Monday.
        val offset = (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        return addDays(-offset, c.timeInMillis)
    }

    fun firstDayOfMonth(millis: Long): Long = withDayOfMonthClamped(1, startOfDay(millis))

    fun addDays(days: Int, millis: Long): Long {
        val c = calendarOf(millis)
        // `Calendar.add` carries across month and year ends, so adding 1 day to the 31st of
        // December gives the 1st of January.
        c.add(Calendar.DAY_OF_MONTH, days)
        return c.timeInMillis
    }

    fun addMonthsKeepingDay(months: Int, millis: Long): Long {
        val c = calendarOf(millis)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // Evita explodir em 31 -> fevereiro etc.
        c.set(Calendar.DAY_OF_MONTH, 1)
        // Starting from the 31st of January, day 1 moves to February, and the clamp then lands on
        // the 28th or 29th instead of rolling into March.
        c.add(Calendar.MONTH, months)
        return withDayOfMonthClamped(day, c.timeInMillis)
    }

    /**
     * Seconds and milliseconds are zeroed. Out-of-range hours or minutes roll over under the
     * lenient Calendar, so hour 25 becomes 01:00 of the next day.
     */
    fun withTime(hour: Int, minute: Int, millis: Long): Long {
        val c = calendarOf(millis)
        c.set(Calendar.HOUR_OF_DAY, hour)
        c.set(Calendar.MINUTE, minute)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    fun withDayOfMonthClamped(dayOfMonth: Int, millis: Long): Long {
        val c = calendarOf(millis)
        val max = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Any negative day means the month's last day (−1 in April → 30). A day of 0 passes
        // through, and the lenient Calendar turns it into the last day of the previous month.
        val day = if (dayOfMonth < 0) max else dayOfMonth.coerceAtMost(max)
        c.set(Calendar.DAY_OF_MONTH, day)
        return c.timeInMillis
    }

    /**
     * The same date and time in [year]; February 29 becomes February 28 in a common year.
     */
    fun withYear(year: Int, millis: Long): Long {
        val c = calendarOf(millis)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // Moving to day 1 before changing the year stops the 29th of February from rolling to the
        // 1st of March in a common year; the clamp then restores the day.
        c.set(Calendar.DAY_OF_MONTH, 1)
        c.set(Calendar.YEAR, year)
        return withDayOfMonthClamped(day, c.timeInMillis)
    }

    /**
     * The local date of [millis] as the Material date picker counts it: that date at 00:00 UTC.
     */
    fun toPickerMillis(millis: Long): Long {
        val local = calendarOf(millis)
        val utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        // `clear()` zeroes every field, milliseconds included, so the result is exactly midnight
        // UTC.
        utc.clear()
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        return utc.timeInMillis
    }

    fun getDayOfWeek(millis: Long): Int = calendarOf(millis).get(Calendar.DAY_OF_WEEK)
    fun getDayOfMonth(millis: Long): Int = calendarOf(millis).get(Calendar.DAY_OF_MONTH)
    /**
     * Calendar months are 0-based, so 1 is added to give 1..12, the range the month name lists
     * expect.
     */
    fun getMonth(millis: Long): Int = calendarOf(millis).get(Calendar.MONTH) + 1
    fun getYear(millis: Long): Int = calendarOf(millis).get(Calendar.YEAR)

    /**
     * Both calendars use the local time zone, so two instants count as the same day when their
     * local year and day-of-year match.
     */
    fun isSameDay(a: Long, b: Long): Boolean {
        val ca = calendarOf(a); val cb = calendarOf(b)
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
                ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    /** Construtor de recorrência com defaults. */
    fun createRecurrence(
        frequency: String,
        interval: Int = 1,
        weekdays: List<Int> = emptyList(),
        byMonthDay: Int? = null
    ): Recurrence = Recurrence(frequency, interval.coerceAtLeast(1), weekdays.distinct().sorted(), byMonthDay)

    /**
     * Rounding absorbs daylight-saving days of 23 or 25 hours: 23 h / 24 h ≈ 0.96 rounds to 1. The
     * result is negative when `to` falls before `from`.
     */
    fun daysBetween(from: Long, to: Long): Int =
        Math.round((startOfDay(to) - startOfDay(from)).toDouble() / 86_400_000L).toInt()

    fun toMillis(year: Int, month: Int, day: Int): Long {
        // Unlike the other helpers, this uses the default locale and does not apply
        // `firstDayOfWeek`, which does not affect the date fields set here. Leniency turns the
        // 31st of April into the 1st of May.
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, day, 0, 0, 0)
        return c.timeInMillis
    }

    /** Semanal de sáb+dom (weekdays: 1=dom, 7=sáb). */
    fun weekendRecurrence(): Recurrence = createRecurrence("weekly", weekdays = listOf(1, 7))

    /** Semanal de seg-sex. */
    fun weekdayRecurrence(): Recurrence = createRecurrence("weekly", weekdays = listOf(2, 3, 4, 5, 6))

    /**
     * Accepts exactly three dash-separated integers (year-month-day) with no range check. A
     * leading minus adds a fourth part and returns null.
     */
    fun parseDateString(s: String): Long? {
        val parts = s.split("-")
        if (parts.size != 3) return null
        val y = parts[0].toIntOrNull() ?: return null
        val m = parts[1].toIntOrNull() ?: return null
        val d = parts[2].toIntOrNull() ?: return null
        return toMillis(y, m, d)
    }

    /**
     * Non-string values are stringified, so 5 becomes "5".
     */
    fun optString(json: JSONObject, name: String, default: String): String =
        if (json.has(name) && !json.isNull(name)) json.opt(name)?.toString() ?: default else default

    fun optStringOrNull(json: JSONObject, name: String): String? =
        if (json.has(name) && !json.isNull(name)) json.opt(name)?.toString() else null

    /**
     * Goes through `toInt`, so a present but non-numeric string yields 0 rather than null.
     */
    fun optInt(json: JSONObject, name: String): Int? {
        if (!json.has(name) || json.isNull(name)) return null
        return toInt(json.opt(name))
    }

    /**
     * Truncates toward zero: 3.9 → 3 and " 42 " → 42. Unparseable strings, booleans and any other
     * types give 0.
     */
    fun toInt(value: Any?): Int = when (value) {
        is Number -> value.toDouble().toInt()
        is String -> value.trim().toDoubleOrNull()?.toInt() ?: 0
        else -> 0
    }

    fun optLong(json: JSONObject, name: String): Long? {
        if (!json.has(name) || json.isNull(name)) return null
        val v = json.opt(name)
        return when (v) {
            is Number -> v.toDouble().toLong()
            is String -> v.toDoubleOrNull()?.toLong()
            else -> null
        }
    }

    fun optDouble(json: JSONObject, name: String): Double? {
        if (!json.has(name) || json.isNull(name)) return null
        val v = json.opt(name)
        return when (v) {
            is Number -> v.toDouble()
            is String -> v.toDoubleOrNull()
            else -> null
        }
    }

    /**
     * Only the exact strings "true" and "1" count as true. "TRUE" or "yes" give false, not the
     * default. Any non-zero number is true.
     */
    fun optBoolean(json: JSONObject, name: String, default: Boolean): Boolean {
        if (!json.has(name) || json.isNull(name)) return default
        val v = json.opt(name)
        return when (v) {
            is Boolean -> v
            is Number -> v.toInt() != 0
            is String -> v == "true" || v == "1"
            else -> default
        }
    }

    /**
     * A missing key or non-array value gives an empty list. Null elements are skipped and the rest
     * are stringified.
     */
    fun optStringList(json: JSONObject, name: String): List<String> {
        val arr = json.optJSONArray(name) ?: return emptyList()
        val result = ArrayList<String>()
        for (i in 0 until arr.length()) {
            val v = if (arr.isNull(i)) null else arr.opt(i)?.toString()
            if (v != null) result.add(v)
        }
        return result
    }

    fun optIntList(json: JSONObject, name: String): List<Int> {
        val arr = json.optJSONArray(name) ?: return emptyList()
        val result = ArrayList<Int>()
        // Unlike `optStringList`, null or unparseable elements become 0, so element positions are
        // kept.
        for (i in 0 until arr.length()) result.add(toInt(arr.opt(i)))
        return result
    }

    fun parseObjectList(arr: JSONArray?): List<JSONObject> {
        arr ?: return emptyList()
        val result = ArrayList<JSONObject>()
        // Elements that are not JSON objects are silently dropped.
        for (i in 0 until arr.length()) arr.optJSONObject(i)?.let { result.add(it) }
        return result
    }
}
