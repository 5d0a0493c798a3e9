package app.settings

import app.model.TaskStore

/**
 * A day test that captures nothing, by kind: 22 tells whether the day holds an open task (the dots
 * of the home calendar, FriendRequestLambda kind 2).
 */
class NoStateAction(private val kind: Int) : (Long) -> Boolean {
    override fun invoke(day: Long): Boolean = when (kind) {
        22 -> TaskStore.countTasksOnDay(day) > 0
        else -> false
    }
}
