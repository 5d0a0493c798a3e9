/*
 * A reminder is either fixed at an absolute time or set some minutes before its task. computeTime
 * resolves the fire time with at taking precedence, while getLabel checks minutesBefore first.
 */
package app.model

import java.util.Calendar
import java.util.Locale

data class Reminder(
    val id: String,
    val minutesBefore: Int?,
    val at: Long?
) {
    constructor(
        minutesBefore: Int? = null,
        at: Long? = null
    ) : this(
        java.util.UUID.randomUUID().toString().uppercase(),
        minutesBefore,
        at
    )

    /**
     * Returns at when set, else null without a task date or offset; an all-day task counts from
     * allDayHour:00 on its day, so allDayHour 9 and 15 minutes gives 08:45.
     */
    fun computeTime(taskDate: Long?, isAllDay: Boolean, allDayHour: Int): Long? {
        if (at != null) return at
        if (taskDate == null || minutesBefore == null) return null
        val taskTime = if (!isAllDay) {
            taskDate
        } else {
            val c = Calendar.getInstance(Locale("pt", "BR")).apply {
                timeInMillis = taskDate
                firstDayOfWeek = DateUtils.firstDayOfWeek
                set(java.util.Calendar.HOUR_OF_DAY, allDayHour)
                set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }
            c.timeInMillis
        }
        return taskTime - minutesBefore * 60_000L
    }

    fun getLabel(): String {
        return when {
            minutesBefore != null -> MinutesFormat.labelOf(minutesBefore)
            at != null -> {
                DateLabels.formatDateWithTime(at, true)
            }
            else -> "Lembrete"
        }
    }
}
