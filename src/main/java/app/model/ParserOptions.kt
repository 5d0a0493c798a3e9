package app.model

/**
 * Data class, so copy() can replace now alone and keep every other option.
 */
data class ParserOptions(
    val now: Long,
    val nextWeekDay: Int,
    val weekendDay: Int,
    val projects: List<String>,
    /** The friends that "@Nome" can link: (person id, name). */
    val people: List<Pair<Int, String>>,
    val ignored: Set<String>,
    val defaultBeforeMinutes: Int,
    val allDayReminderHour: Int
)
