/*
 * Plain data for a template: name, emoji, color text, summary and lines.
 */
package app.settings

data class TemplateDef(
    val name: String,
    val emoji: String,
    val color: String,
    val summary: String,
    val lines: List<String>
)
