/*
 * Immutable record of one device calendar event, with start and end times.
 */
package app.calendar

data class DeviceEvent(
    val id: Long,
    val title: String,
    val start: Long,
    val end: Long,
    val allDay: Boolean,
    val color: Int,
)
