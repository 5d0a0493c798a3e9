package app.alarm

/**
 * After a login or a change to a setting the alarms depend on (Settings.settingKeys): the next
 * alarm is worked out again from the tasks and the new settings.
 */
fun restartWork() {
    AlarmReminder.reschedule()
}
