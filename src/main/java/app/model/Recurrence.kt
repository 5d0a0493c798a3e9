/*
 * A recurrence rule: frequency, interval, weekdays and optional month day.
 */
package app.model

data class Recurrence(
    val frequency: String,
    val interval: Int,
    val weekdays: List<Int>,
    val monthDay: Int?
) {
    companion object
}
