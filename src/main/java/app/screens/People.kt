package app.screens

/**
 * People field: the ids of the people picked (as in TaskItem.people); onChange gets the whole new
 * list.
 */
data class People(val selected: List<Int>, val onChange: (List<Int>) -> Unit) : EditorField()
