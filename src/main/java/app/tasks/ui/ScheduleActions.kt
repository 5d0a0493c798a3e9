package app.tasks.ui

import android.content.Context
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings as AndroidSettings
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.model.Recurrence
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.settings.HelpScreens
import app.screens.Deadline
import app.screens.HomeNavigator
import app.screens.Labels
import app.screens.Schedule

// The click and field actions of ScheduleScreensKt's sheets (Repetição, Prazo, Etiquetas,
// Lembretes, Agendar, Fazer junto com).

/** A weekday chip of Repetição: adds or removes [day]; the last day left stays. */
class ToggleWeekdayAction(val contains: Boolean, val day: Int, val weekdays: MutableState<List<Int>>) : () -> Unit {
    override fun invoke() {
        val days = weekdays.value
        if (!contains) weekdays.value = days + day
        else if (days.size > 1) weekdays.value = days - day
    }
}

/**
 * Confirm buttons. Kind 8 is Prazo's save (the picked day as the deadline, then close); the
 * three-argument form is Etiquetas' add button (addTag).
 */
class ConfirmAction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Unit {
    constructor(input: MutableState<String>, selected: MutableState<List<String>>, labels: Labels) : this(input, selected, labels, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8 -> {
                (first as Deadline).onChange.invoke((third as MutableLongState).longValue)
                (second as () -> Unit)()
            }
            else -> addTag(first as MutableState<String>, second as MutableState<List<String>>, third as Labels)
        }
    }
}

/** Prazo's calendar: the picked day (null keeps the current one). */
class DeadlineDateSetter(val selected: MutableLongState, val kind: Int) : (Long?) -> Unit {
    override fun invoke(day: Long?) {
        if (day != null) selected.longValue = day
    }
}

/** Kind 17: "Remover prazo", then the sheet closes. */
class ActionRunner(val kind: Int, val deadline: Deadline, val close: () -> Unit) : () -> Unit {
    override fun invoke() {
        deadline.onChange.invoke(null)
        close()
    }
}

/** Etiquetas' field, keyboard Done: adds the typed label (addTag). */
class TagInputAction(
    val input: MutableState<String>,
    val selected: MutableState<List<String>>,
    val labels: Labels,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = addTag(input, selected, labels)
}

/** Labels in order of use (most used first), then by name. */
class TagComparator : Comparator<String> {
    private val uses = TaskStore.tagStats().toMap()

    override fun compare(a: String, b: String): Int {
        val byUse = (uses[b] ?: 0).compareTo(uses[a] ?: 0)
        return if (byUse != 0) byUse else a.compareTo(b, ignoreCase = true)
    }
}

/** Kind 20, "Convidar amigos": friends are added under Navegar → Amigos, so the sheets close there. */
class StaticAction(val kind: Int) : () -> Unit {
    override fun invoke() {
        HomeNavigator.setItems(ArrayList())
        HomeNavigator.navigateHome("browse")
    }
}

/** A field's keyboard action: runs [action]. */
class ImeActionRunner(val kind: Int, val action: () -> Unit) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = action()
}

/**
 * Kind 14 (and 12): the app's notification settings (the banner shown while notifications are off).
 * Kind 4: the help section's "Enviar e-mail" (a new e-mail in the mail app; the code names no
 * address). Settings rows: 5 terms of use, 6 privacy policy, 7/8 the morning/evening summary time, 9 the
 * full-screen alarm style, 10 "Alarme de teste em 1 minuto" (a timed task due a minute from now, which
 * the alarm scheduling picks up), 11 the app's system settings, 13 battery optimisation.
 */
class ContextAction(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> HelpScreens.openUrl(context, "mailto:")
            5 -> HelpScreens.openUrl(context, "https://www.app-site.example/legal/termos.php")
            6 -> HelpScreens.openUrl(context, "https://www.app-site.example/legal/privacidade.php")
            7 -> pickMinutes("morningMinutes", 480)
            8 -> pickMinutes("eveningMinutes", 1200)
            9 -> Settings.putString("alarmStyle", "alarm")
            10 -> TaskStore.addTask(TaskItem(title = "Alarme de teste", due = System.currentTimeMillis() + 60_000L, hasTime = true))
            11 -> context.startActivity(
                Intent(AndroidSettings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            13 -> context.startActivity(
                Intent(AndroidSettings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> context.startActivity(
                Intent(AndroidSettings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(AndroidSettings.EXTRA_APP_PACKAGE, context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** A 24-hour time picker for a minutes-of-day setting. */
    private fun pickMinutes(key: String, default: Int) {
        val current = Settings.getInt(key, default)
        TimePickerDialog(context, { _, hour, minute -> Settings.putInt(key, hour * 60 + minute) }, current / 60, current % 60, true).show()
    }
}

/** Agendar's save: the date, time and repeat the sheet shows. */
class StatesAction(
    val due: MutableState<Long?>,
    val hasTime: MutableState<Boolean>,
    val recurrence: MutableState<Recurrence?>,
    val schedule: Schedule,
    val close: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = commitSchedule(schedule, close, due.value, hasTime.value, recurrence.value)
}

/** Agendar's calendar: the picked day, keeping the time of day already chosen. */
class TwoStateSetter(val due: MutableState<Long?>, val hasTime: MutableState<Boolean>, val kind: Int) : (Long?) -> Unit {
    override fun invoke(day: Long?) {
        val current = due.value
        due.value = c1.TaskHelpers.dayWithTimeOf(day, current, hasTime.value && current != null)
        if (day == null) hasTime.value = false
    }
}
