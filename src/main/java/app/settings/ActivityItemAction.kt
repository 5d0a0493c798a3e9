package app.settings

import app.model.ActivityItem
import app.model.TaskStore

/**
 * Click action on one entry of the activity feed, by kind: 5 marks the entry read (the row of
 * FriendRequestLambda kind 0; its unread dot and bold title go away).
 */
class ActivityItemAction(private val item: ActivityItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> TaskStore.markActivityRead(item.id)
        }
    }
}
