/*
 * Immutable parse result: extracted due date, recurrence, reminders, project, labels, people and
 * priority, plus matched token spans; `hasTokens` reports any.
 */
package app.model

data class ParseResult(
    val title: String,
    val due: Long?,
    val hasTime: Boolean,
    val recurrence: Recurrence?,
    val reminders: List<Reminder>,
    val projectName: String?,
    val labels: List<String>,
    /** Ids of the people linked with "@Nome". */
    val people: List<Int>,
    val priority: Int?,
    val tokens: List<ParsedToken>
) {
    val hasTokens: Boolean get() = tokens.isNotEmpty()
}
