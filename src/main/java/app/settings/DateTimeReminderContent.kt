/*
 * Draws a row that shows the moment held in picked and lets the user change its date and time
 * through Android's system picker dialogs. Each dialog starts from the current value and writes
 * the merged result back into picked, which recomposes the row. The add button passes picked,
 * list, alarm and reminders on unchanged.
 */
package app.settings

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateLabels
import app.model.Reminder
import app.screens.Reminders
import app.screens.currentColors
import java.util.Calendar
import n2.l_2

/**
 * Lembretes' "Data e hora específicas" card: the picked moment, with its day and time pickers, and
 * "Adicionar" (n2.l_2 kind 9, which refuses a moment already past).
 */
class DateTimeReminderContent(
    val context: Context,
    val reminders: Reminders,
    val picked: MutableLongState,
    val list: MutableState<List<Reminder>>,
    val alarm: MutableState<Boolean?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val colors = currentColors()
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(DateLabels.formatDateWithTime(picked.longValue, true), Modifier.weight(1f), color = colors.text, fontSize = 16.sp)
            TextButton(onClick = { pickDay() }) { Text("Data") }
            TextButton(onClick = { pickTime() }) { Text("Hora") }
            TextButton(onClick = { l_2(picked, list, alarm, reminders, 9).invoke() }) { Text("Adicionar") }
        }
    }

    /**
     * The callback rebuilds from picked's value at the moment of the answer, and set(y, m, d)
     * replaces only the date, so the hour and minute chosen earlier stay; DatePickerDialog's month
     * is zero-based like Calendar's, so it passes straight through.
     */
    private fun pickDay() {
        val c = Calendar.getInstance().apply { timeInMillis = picked.longValue }
        DatePickerDialog(context, { _, y, m, d ->
            picked.longValue = Calendar.getInstance().apply { timeInMillis = picked.longValue; set(y, m, d) }.timeInMillis
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime() {
        val c = Calendar.getInstance().apply { timeInMillis = picked.longValue }
        // Only the hour and minute are replaced, and seconds and milliseconds are cleared, so
        // 14:37:52.311 picked as 09:05 becomes 09:05:00.000 on the same day; the true argument
        // asks for the 24-hour layout.
        TimePickerDialog(context, { _, h, min ->
            picked.longValue = Calendar.getInstance().apply {
                timeInMillis = picked.longValue
                set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, min); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()
    }
}
