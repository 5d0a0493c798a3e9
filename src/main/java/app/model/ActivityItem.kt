package app.model

/** One entry of the activity feed (announcements, welcome notes, friend events). */
data class ActivityItem(
    val id: String,
    val kind: String,
    val title: String,
    val body: String,
    val date: Long,
    val read: Boolean,
)
