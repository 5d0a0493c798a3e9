package app.calendar

/** List entry for a device calendar event. */
internal class DeviceEventEntry(
    key: String,
    timestamp: Long,
    val event: DeviceEvent,
) : TimedLabel(key, timestamp)
