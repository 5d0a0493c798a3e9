package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DateUtils
import app.model.Person
import app.screens.Labels
import app.screens.People
import app.screens.currentColors
import app.screens.themeColorFor
import java.util.Calendar
import java.util.TimeZone

/**
 * The list cards of the task sheets (ScheduleScreensKt's SectionCard content), by kind: 6 the
 * labels to tick (Etiquetas), 7 the friends to do the task with (Fazer junto com), 8 the month
 * calendar of a date (Prazo).
 */
class ListContent(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    // A class can't implement a composable function type for a compiled-form caller (it gets no (composer, changed)
    // bridge); the body is a composable lambda, and invoke hands that form on to it.
    private val body: @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            6 -> Tags(first as List<String>, second as Labels, third as MutableState<List<String>>)
            7 -> Friends(first as List<Person>, second as People, third as MutableState<Any?>)
            else -> Calendar(first as Long?, second as (Long?) -> Unit, third as MutableLongState)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (body as (Any?, Any?) -> Any?).invoke(composer, changed)
}

/** One tickable row: a mark, a leading slot and the text. */
@Composable
private fun CheckRow(checked: Boolean, text: String, leading: @Composable () -> Unit, onClick: () -> Unit) {
    val colors = currentColors()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading()
        Spacer(Modifier.width(12.dp))
        Text(text, Modifier.weight(1f), color = colors.text, fontSize = 16.sp)
        Box(
            Modifier.size(22.dp).clip(CircleShape)
                .then(if (checked) Modifier.background(colors.accent) else Modifier.border(1.5.dp, colors.secondary, CircleShape)),
            contentAlignment = Alignment.Center
        ) { if (checked) Icon(Icons.Filled.Check, null, Modifier.size(14.dp), Color.White) }
    }
}

@Composable
private fun Tags(all: List<String>, labels: Labels, selected: MutableState<List<String>>) {
    if (all.isEmpty()) {
        Text("Nenhuma etiqueta ainda", Modifier.padding(16.dp), color = currentColors().secondary, fontSize = 15.sp)
        return
    }
    Column {
        for (tag in all) {
            val on = tag in selected.value
            CheckRow(on, tag, { Text("/", color = currentColors().accent, fontSize = 16.sp) }) {
                val updated = if (on) selected.value - tag else selected.value + tag
                // Local state first, then the sheet's owner, with the same list.
                selected.value = updated
                labels.onChange.invoke(updated)
            }
        }
    }
}

@Composable
private fun Friends(friends: List<Person>, people: People, selected: MutableState<Any?>) {
    Column {
        for (friend in friends) {
            @Suppress("UNCHECKED_CAST")
            val ids = selected.value as List<Int>
            val on = friend.id in ids
            CheckRow(on, friend.name, {
                Box(
                    Modifier.size(28.dp).clip(CircleShape).background(themeColorFor(friend.color)),
                    contentAlignment = Alignment.Center
                ) { Text(friend.name.take(1).uppercase(), color = Color.White, fontSize = 13.sp) }
            }) {
                val updated = if (on) ids - friend.id else ids + friend.id
                selected.value = updated
                people.onChange.invoke(updated)
            }
        }
    }
}

/**
 * [picked] holds the picker's day (UTC midnight, from [value] or today); each new pick goes to
 * [onDateChanged] as local midnight.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Calendar(value: Long?, onDateChanged: (Long?) -> Unit, picked: MutableLongState) {
    val state = rememberDatePickerState(initialSelectedDateMillis = picked.longValue)
    LaunchedEffect(state.selectedDateMillis) {
        val utc = state.selectedDateMillis ?: return@LaunchedEffect
        // The first pass shows the day already held; only a new pick is reported.
        if (utc == picked.longValue) return@LaunchedEffect
        picked.longValue = utc
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utc }
        val local = Calendar.getInstance().apply {
            clear()
            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }
        onDateChanged(DateUtils.startOfDay(local.timeInMillis))
    }
    DatePicker(state, title = null, headline = null, showModeToggle = false)
}
