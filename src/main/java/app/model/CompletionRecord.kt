package app.model

/** A completion of a task, kept until the next sync sends it as a "completed" event. */
data class CompletionRecord(
    val taskId: String,
    val title: String,
    val date: Long,
)
