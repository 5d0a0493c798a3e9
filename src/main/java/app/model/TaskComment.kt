package app.model

/** Comentario de uma tarefa. */
data class TaskComment(
    val id: String,
    val text: String,
    val date: Long,
)
