/*
 * Draws Agendar's time row and repeat row from states the sheet passes in, so every edit made here
 * is visible to whoever holds those states. Tapping the time row runs pickTime, whose 24-hour
 * TimePickerDialog writes due and then hasTime. The close mark clears only hasTime, so due keeps
 * its day. Tapping the repeat row sets menuOpen; the DropdownMenu then hands due, menuOpen,
 * recurrence and a remembered fallback day to DateFilterMenu.
 */
package app.tasks.ui

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateUtils
import app.model.Recurrence
import app.pin.TaskUi2
import app.screens.Schedule
import app.screens.currentColors
import java.util.Calendar

/**
 * Agendar's time and repeat card: the time of the date (a time picker; the close mark keeps the
 * day without a time) and the repeat rule, whose menu (DateFilterMenu) opens while [menuOpen].
 */
class ScheduleTimeContent(
    val todayStart: Long,
    val context: Context,
    val schedule: Schedule,
    val hasTime: MutableState<Boolean>,
    val due: MutableState<Long?>,
    val recurrence: MutableState<Recurrence?>,
    val menuOpen: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val colors = currentColors()
        val day = due.value
        // A repeat chosen without a date starts from today.
        val fallback = remember { mutableStateOf<Any?>(todayStart) }
        Column {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = { pickTime() }).padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Horário", Modifier.weight(1f), color = colors.text, fontSize = 16.sp)
                // Both conditions must hold. With hasTime true and no date the row still reads Sem
                // horário, and a date without hasTime shows neither the clock value nor the close
                // mark.
                val timed = hasTime.value && day != null
                // day!! cannot throw, because timed implies day != null. A due of 9 hours 5
                // minutes prints 09:05.
                Text(
                    if (timed) "%02d:%02d".format(hourOf(day!!), minuteOf(day)) else "Sem horário",
                    color = if (timed) colors.accent else colors.secondary, fontSize = 15.sp
                )
                // Only hasTime changes, so the day stays and the next pickTime opens at 9:00
                // rather than at the old time.
                if (timed) Icon(Icons.Filled.Close, "Sem horário", Modifier.padding(start = 8.dp).size(18.dp)
                    .clickable(onClick = { hasTime.value = false }), colors.secondary)
            }
            Box {
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = { menuOpen.value = true }).padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Repetir", Modifier.weight(1f), color = colors.text, fontSize = 16.sp)
                    val rule = recurrence.value
                    Text(if (rule != null) TaskUi2.describeRecurrence(rule) else "Não repetir",
                        color = if (rule != null) colors.accent else colors.secondary, fontSize = 15.sp)
                }
                @Suppress("UNCHECKED_CAST")
                DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                    // The casts only widen the type parameter, so DateFilterMenu gets the very
                    // same state objects and its writes reach this card; this passes the menu's
                    // ColumnScope.
                    DateFilterMenu(
                        todayStart, due as MutableState<Any?>, menuOpen as MutableState<Any?>,
                        recurrence as MutableState<Any?>, fallback
                    ).invoke(this, currentComposer, 0)
                }
            }
        }
    }

    /**
     * Read through Calendar in the device's default time zone; HOUR_OF_DAY runs from 0 to 23,
     * which matches the 24-hour display.
     */
    private fun hourOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.HOUR_OF_DAY)

    private fun minuteOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.MINUTE)

    /** A picked time lands on the chosen day (today without one). */
    private fun pickTime() {
        // With no date set, the picked time goes on todayStart, so choosing a time also sets the
        // day to today.
        val base = due.value ?: todayStart
        // The picker opens at the current time only when one is set, and otherwise at 9:00, even
        // when a day is already chosen.
        val (h, m) = if (hasTime.value && due.value != null) hourOf(base) to minuteOf(base) else 9 to 0
        TimePickerDialog(context, { _, hour, minute ->
            due.value = DateUtils.withTime(hour, minute, base)
            // This is set on every pick, so a day that had no time becomes timed.
            hasTime.value = true
        }, h, m, true).show()
    }
}
