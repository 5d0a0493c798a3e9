package app.model

data class ParseResult(
    val title: String,
    val due: Long?,
    val hasTime: Boolean,
    val recurrence: Recurrence?,
    val reminders: List<Long>,
    val projectName: String?,
    val labels: List<String>,
    val people: List<String>,
    val priority: Int?,
    val tokens: List<ParsedToken>
) {
    /**
     * True when at least one token was recorded, whatever the other fields hold.
     */
    val hasTokens: Boolean get() = tokens.isNotEmpty()
}
