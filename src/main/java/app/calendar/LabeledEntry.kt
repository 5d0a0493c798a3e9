package app.calendar

/** Titled heading with an optional date. */
internal class LabeledEntry(key: String, val title: String, val date: Long?, val pinned: Boolean) : NamedState(key)
