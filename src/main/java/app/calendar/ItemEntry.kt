package app.calendar

import app.model.TaskItem

/** List entry for an item at a given timestamp. */
internal class ItemEntry(key: String, timestamp: Long, val item: TaskItem) : TimedLabel(key, timestamp)
