/*
 * Provides one callable with three date and time jobs, selected by `kind`. Kind 0 takes a picked
 * day and opens a time picker seeded with the hour and minute of `millis`. Kind 1 draws a circular
 * progress ring into a DrawScope. Any other kind switches a task's time on or off. The meaning of
 * `millis`, `first` and `second` changes with the kind. For kind 0 they are a timestamp, a Context
 * and a Long callback. For kind 1 they are a packed color, a Brush and a State holding a fraction.
 * Otherwise they are a fallback timestamp, the date state and the has-time flag state. Every
 * calendar is built in the same locale and with `DateUtils.firstDayOfWeek`.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.model.DateUtils
import app.pin.TaskScreens
import java.util.Calendar
import java.util.Locale

class DateTimeLambda(
    val millis: Long,
    val first: Any,
    val second: Any,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Builds the kind 0 form, which places the context in `first` and the callback in `second`.
     */
    constructor(context: Context, millis: Long, callback: (Long) -> Unit) : this(millis, context, callback, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val context = first as Context
                val callback = second as (Long) -> Unit
                // The picked day goes to LocalizedTimeCallback together with the callback, while
                // the hour and minute shown in the picker come from `millis`, not from that day.
                val selectedDay = value as Long
                val cal = Calendar.getInstance(Locale("pt", "BR")).apply {
                    timeInMillis = millis
                    firstDayOfWeek = DateUtils.firstDayOfWeek
                }
                val h = cal.get(Calendar.HOUR_OF_DAY)
                val calendar1 = Calendar.getInstance(Locale("pt", "BR")).apply {
                    timeInMillis = millis
                    firstDayOfWeek = DateUtils.firstDayOfWeek
                }
                TaskScreens.showTimePicker(
                    context,
                    h,
                    calendar1.get(Calendar.MINUTE),
                    LocalizedTimeCallback(selectedDay, callback)
                )
            }
            1 -> {
                val drawScope = value as DrawScope
                with(drawScope) {
                    // The arc is inset by half the stroke width and shrunk by the full width, so
                    // the stroke's outer edge stays inside the canvas.
                    val strokeWidth = 12.dp.toPx()
                    val inset = strokeWidth / 2
                    // Full circle as the track, then the progress arc on top of it.
                    drawArc(
                        color = Color(millis.toULong()),
                        startAngle = 0f,
                        sweepAngle = 360f,
                        useCenter = false,
                        topLeft = Offset(inset, inset),
                        size = Size(size.width - strokeWidth, size.height - strokeWidth),
                        style = Stroke(width = strokeWidth),
                    )
                    // `second` holds a fraction that is scaled to degrees: 0.25 gives a 90° sweep.
                    // The sweep starts at -90°, which is the top of the circle.
                    val sweep = ((second as State<*>).value as Number).toFloat() * 360f
                    drawArc(
                        brush = first as Brush,
                        startAngle = -90f,
                        sweepAngle = sweep,
                        useCenter = false,
                        topLeft = Offset(inset, inset),
                        size = Size(size.width - strokeWidth, size.height - strokeWidth),
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                    )
                }
            }
            else -> {
                // This holds the existing date or, failing that, `millis`. For example, with no
                // date set, turning on gives the day of `millis` at 09:00:00.000.
                var base = millis
                val date = first as MutableState<Long?>
                val hasTime = second as MutableState<Boolean>
                // True turns a time on; false strips it.
                if (value as Boolean) {
                    val current = date.value
                    if (current != null) {
                        base = current
                    }
                    // Keep the time already chosen, otherwise start at 09:00.
                    val hour = if (date.value != null && hasTime.value) {
                        val cal = Calendar.getInstance(Locale("pt", "BR")).apply {
                            timeInMillis = base
                            firstDayOfWeek = DateUtils.firstDayOfWeek
                        }
                        cal.get(Calendar.HOUR_OF_DAY)
                    } else {
                        9
                    }
                    // Hour and minute apply the same condition, so an existing time is either kept
                    // whole or replaced whole by 09:00.
                    val minute = if (date.value != null && hasTime.value) {
                        val cal = Calendar.getInstance(Locale("pt", "BR")).apply {
                            timeInMillis = base
                            firstDayOfWeek = DateUtils.firstDayOfWeek
                        }
                        cal.get(Calendar.MINUTE)
                    } else {
                        0
                    }
                    val cal = Calendar.getInstance(Locale("pt", "BR")).apply {
                        timeInMillis = base
                        firstDayOfWeek = DateUtils.firstDayOfWeek
                    }
                    cal.set(Calendar.HOUR_OF_DAY, hour)
                    cal.set(Calendar.MINUTE, minute)
                    // Seconds and milliseconds are zeroed so that the stored value is an exact
                    // minute.
                    cal.set(Calendar.SECOND, 0)
                    cal.set(Calendar.MILLISECOND, 0)
                    date.value = cal.timeInMillis
                    // The flag is set only after the date is written, so readers never see a time
                    // flag without a timed date.
                    hasTime.value = true
                } else {
                    hasTime.value = false
                    // Without a time only the start of the day is kept.
                    val current = date.value
                    // A null date stays null; otherwise the value is cut back to 00:00:00.000 of
                    // the same day.
                    date.value = if (current != null) {
                        val cal = Calendar.getInstance(Locale("pt", "BR")).apply {
                            timeInMillis = current
                            firstDayOfWeek = DateUtils.firstDayOfWeek
                        }
                        cal.set(Calendar.HOUR_OF_DAY, 0)
                        cal.set(Calendar.MINUTE, 0)
                        cal.set(Calendar.SECOND, 0)
                        cal.set(Calendar.MILLISECOND, 0)
                        cal.timeInMillis
                    } else {
                        null
                    }
                }
            }
        }
    }
}
