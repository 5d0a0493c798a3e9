package app.model

import app.calendar.DeviceEvent

/**
 * A day test over one captured list, by kind: 5 tells whether an entry of the list falls on the day
 * (a task by its due date, a device event by its start; the dots of the events calendar,
 * FriendRequestLambda kind 1); 6 is the same test for the dots of the due-date calendar
 * (MenuContentLambda kind 4).
 */
class ListItemAction(private val kind: Int, private val list: List<*>) : (Long) -> Boolean {
    override fun invoke(day: Long): Boolean = when (kind) {
        5, 6 -> list.any { entry ->
            when (entry) {
                is TaskItem -> entry.due?.let { DateUtils.isSameDay(it, day) } == true
                is DeviceEvent -> DateUtils.isSameDay(entry.start, day)
                else -> false
            }
        }
        else -> false
    }
}
