package app.calendar

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import app.model.DateUtils
import app.model.Settings
import java.util.Calendar
import java.util.TimeZone

/**
 * The device calendar's event instances from [from] to [to] (millis), grouped by the midnight of
 * the day each starts on and ordered by start time. Empty unless the user turned on
 * "showCalendarEvents" and READ_CALENDAR is granted; read-only, nothing leaves the phone.
 */
fun loadCalendarEvents(context: Context, from: Long, to: Long): Map<Long, List<DeviceEvent>> {
    if (!Settings.getBoolean("showCalendarEvents", false)) return emptyMap()
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
        return emptyMap()
    }
    val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
        ContentUris.appendId(it, from)
        ContentUris.appendId(it, to)
    }.build()
    val projection = arrayOf(
        CalendarContract.Instances.EVENT_ID,
        CalendarContract.Instances.TITLE,
        CalendarContract.Instances.BEGIN,
        CalendarContract.Instances.END,
        CalendarContract.Instances.ALL_DAY,
        CalendarContract.Instances.DISPLAY_COLOR,
    )
    val byDay = LinkedHashMap<Long, MutableList<DeviceEvent>>()
    // A provider that is missing or refuses the query shows no events.
    try {
        context.contentResolver.query(uri, projection, null, null, "${CalendarContract.Instances.BEGIN} ASC")?.use { c ->
            while (c.moveToNext()) {
                val event = DeviceEvent(c.getLong(0), c.getString(1) ?: "", c.getLong(2), c.getLong(3), c.getInt(4) == 1, c.getInt(5))
                byDay.getOrPut(eventDay(event)) { ArrayList() }.add(event)
            }
        }
    } catch (e: Exception) {
        return emptyMap()
    }
    return byDay
}

/** Local midnight of the event's day; all-day events are stored at UTC midnight of their date. */
private fun eventDay(event: DeviceEvent): Long {
    if (!event.allDay) return DateUtils.startOfDay(event.start)
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.timeInMillis = event.start
    val local = Calendar.getInstance()
    local.clear()
    local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    return DateUtils.startOfDay(local.timeInMillis)
}
