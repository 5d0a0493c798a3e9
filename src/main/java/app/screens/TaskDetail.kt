package app.screens

/** Task detail editor field for one id. */
data class TaskDetail(val taskId: String) : EditorField()
