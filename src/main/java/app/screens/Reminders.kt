package app.screens

import app.model.Reminder

/**
 * Reminders editor field.
 */

data class Reminders(
    val due: Long?, val hasTime: Boolean, val reminders: List<Reminder>,
    val alarmEnabled: Boolean?,
    val onChange: (List<Reminder>, Boolean?) -> Unit) : EditorField()
