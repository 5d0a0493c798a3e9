package app.alarm

/** What an alarm event is for: the task's due time, a snoozed repeat, one of its reminders, or the day's summaries. */
enum class AlarmKind {
    DUE,
    SNOOZE,
    REMINDER,
    SUMMARY_MORNING,
    SUMMARY_EVENING,
}
