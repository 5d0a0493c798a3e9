package app.calendar

import app.model.TaskItem

/** List entry for an item without a timestamp. */
internal class ObjectEntry(key: String, val item: TaskItem) : NamedState(key)
