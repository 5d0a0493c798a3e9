package app.screens

/**
 * Label field: the task's labels (names, as in TaskItem.labels); onChange gets the whole new list.
 */
data class Labels(val tags: List<String>, val onChange: (List<String>) -> Unit) : EditorField()
