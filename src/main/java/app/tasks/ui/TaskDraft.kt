package app.tasks.ui

import app.model.ParsedToken
import app.model.Recurrence
import app.model.Reminder

/**
 * What the quick-add sheet would save right now: the parsed text with the user's own picks (date,
 * folder, priority, labels, reminders, people) laid over it. Rebuilt on every change of the text or
 * of a pick; the sheet's chips and the sheets it opens read it. Fields are plain Java fields for the
 * Java click actions (ActionSetter, SectionOpenAction, DeferredAction, …).
 */
data class TaskDraft(
    @JvmField val title: String,
    @JvmField val due: Long?,
    @JvmField val hasTime: Boolean,
    @JvmField val recurrence: Recurrence?,
    @JvmField val reminders: List<Reminder>,
    @JvmField val projectId: String?,
    /** A "#name" typed for a folder that doesn't exist yet; it is created on save. */
    @JvmField val newProjectName: String?,
    @JvmField val labels: List<String>,
    @JvmField val assignees: List<Int>,
    @JvmField val priority: Int,
    @JvmField val deadline: Long?,
    @JvmField val notes: String,
    @JvmField val alarmEnabled: Boolean?,
    /** The recognised spans of the text, for the live chips. */
    @JvmField val tokens: List<ParsedToken>,
)
