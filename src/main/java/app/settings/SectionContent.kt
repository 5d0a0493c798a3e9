package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Reminder
import app.screens.Reminders
import app.screens.currentColors
import app.tasks.ui.applyReminders

/**
 * Cards of the task sheets, by kind: 0 Repetição's "A cada N …" stepper (with the month's
 * last-day switch when monthly), 2 Lembretes' alarm switch.
 */
class SectionContent(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : @Composable () -> Unit {

    constructor(unitLabel: String, interval: MutableState<Int>, frequency: MutableState<String>, lastDay: MutableState<Boolean>) :
        this(unitLabel, interval, frequency, lastDay, 0)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        if (kind == 0) Interval(first as String, second as MutableState<Int>, third as MutableState<String>, fourth as MutableState<Boolean>)
        else AlarmSwitch(first as Boolean, second as Reminders, third as MutableState<List<Reminder>>, fourth as MutableState<Boolean?>)
    }
}

@Composable
private fun Interval(unitLabel: String, interval: MutableState<Int>, frequency: MutableState<String>, lastDay: MutableState<Boolean>) {
    val colors = currentColors()
    Column {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("A cada", Modifier.weight(1f), color = colors.text, fontSize = 16.sp)
            Step("−") { if (interval.value > 1) interval.value = interval.value - 1 }
            Text(interval.value.toString(), Modifier.padding(horizontal = 12.dp), color = colors.text, fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold)
            Step("+") { if (interval.value < 99) interval.value = interval.value + 1 }
            Text(unitLabel, Modifier.padding(start = 10.dp), color = colors.secondary, fontSize = 15.sp)
        }
        if (frequency.value == "monthly") {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("No último dia do mês", Modifier.weight(1f), color = colors.text, fontSize = 16.sp)
                Switch(checked = lastDay.value, onCheckedChange = { lastDay.value = it })
            }
        }
    }
}

@Composable
private fun Step(sign: String, onClick: () -> Unit) {
    Box(Modifier.size(32.dp).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(sign, color = currentColors().accent, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun AlarmSwitch(on: Boolean, reminders: Reminders, list: MutableState<List<Reminder>>, alarm: MutableState<Boolean?>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Alarme em tela cheia", Modifier.weight(1f), color = currentColors().text, fontSize = 16.sp)
        Switch(checked = on, onCheckedChange = { applyReminders(reminders, list, alarm, list.value, it) })
    }
}
