package app.screens

/** Page for a day before today picked in the calendar: that day's tasks (read-only list). */
data class PastDayDestination(val day: Long) : EditorField()
