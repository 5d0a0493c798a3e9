package app.alarm

/**
 * The in-memory state the AlarmActivity shows.
 */
data class RingingAlarm(val taskId: String, val kind: AlarmKind, val title: String, val body: String, val ringing: Boolean)
