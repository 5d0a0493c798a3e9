package app.calendar

/** Day heading; its key is "h_" followed by the day's timestamp. */
internal class TitledEntry(timestamp: Long, val title: String, val allDay: Boolean) :
    TimedLabel("h_" + timestamp, timestamp)
