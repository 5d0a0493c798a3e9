package app.screens

import app.model.Recurrence

/** Schedule (date/time) editor field. */

data class Schedule(val due: Long?, val hasTime: Boolean, val recurrence: Recurrence?,
                    val multi: Boolean, val onApply: (Long?, Boolean, Recurrence?) -> Unit) : EditorField()
