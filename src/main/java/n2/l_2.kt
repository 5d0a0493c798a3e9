/*
 * Packs one of several UI actions into a no-argument callable. The kind code f picks a branch in
 * invoke, and the untyped slots g, h, i and j hold that branch's captured values, which are cast
 * back to the needed types when it runs. The constructors differ only in which argument lands in
 * which slot. The branches cover swipe detection, task copying and moving, onboarding paging, a
 * typed delete confirmation, bulk task creation, reminder edits, project selection, input
 * submission and the alarm screen.
 */
package n2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.alarm.AlarmStore
import adapters.Calendars
import actions.DialogActions
import android.content.Context
import android.content.Intent
import android.view.View
import br.com.zenteria.h6list.alarm.AlarmActivity
import app.onboarding.OnboardingStep
import app.onboarding.requestNotificationPermission
import app.tasks.ui.submitInput
import app.model.Announcer
import app.model.DateUtils
import app.model.IconType
import app.model.ParseResult
import app.model.Reminder
import app.model.Settings
import app.model.TaskItem
import app.model.Project
import app.model.ReminderParser
import app.model.TaskStore
import app.screens.Reminders
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tasks.ui.addReminderOffset
import app.tasks.ui.applyReminders
import app.onboarding.updatePage

/**
 * Slots are set once per instance. If a kind's slots hold types other than the ones its branch
 * casts to, invoke fails with ClassCastException.
 */
class l_2 : () -> Any? {
    val f: Int
    val j: Any?
    val g: Any?
    val h: Any?
    val i: Any?

    constructor(context: Context, first: Any?, second: Any?, third: MutableState<*>, kind: Int) {
        this.f = kind
        this.j = context
        this.g = first
        this.h = second
        this.i = third
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.f = kind
        this.g = first
        this.h = second
        this.i = third
        // Here the fourth argument goes to j, so its meaning depends on the kind; for kind 6 it is
        // the fallback project id.
        this.j = fourth
    }

    /**
     * Fixes the kind at 12, which has no branch of its own. It therefore runs the else branch,
     * with g as the task id, h as the task and j as the Context.
     */
    constructor(first: String, second: TaskItem, context: Context, third: MutableState<*>) {
        this.f = 12
        this.g = first
        this.h = second
        this.j = context
        this.i = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (f) {
            // Kind 0 was WorkManager's own code (WorkForegroundUpdater.setForegroundAsync's lambda with
            // Processor.startForeground inlined) that R8 merged into this class; nothing in the app
            // builds kind 0.
            1 -> {
                val firstDrag = i as MutableFloatState
                val distance = Math.abs(firstDrag.floatValue)
                val density = g as Density
                // Thresholds scale with density.density. With a value of 2, the first drag needs more
                // than 56 and the second more than 72.
                val threshold = density.density * 28
                val onSwipe = h as (Int) -> Any?
                val secondDrag = j as MutableFloatState
                // The first drag wins only if it is past its own threshold and larger in magnitude
                // than the second. Otherwise the second drag is tried against its higher
                // threshold. A negative value maps to 1 and a positive one to -1. With density 2,
                // a first drag of -60 and a second of 10 give onSwipe(1).
                if (distance > threshold && Math.abs(firstDrag.floatValue) > Math.abs(secondDrag.floatValue)) {
                    onSwipe(if (firstDrag.floatValue < 0.0f) 1 else -1)
                } else if (Math.abs(secondDrag.floatValue) > density.density * 36) {
                    onSwipe(if (secondDrag.floatValue < 0.0f) 1 else -1)
                }
            }
            2 -> {
                val title = (g as TaskItem).title
                // Copies the captured title, then calls DialogActions.dismiss with the callback in
                // h and the flag in i.
                c1.TaskHelpers.copyText(j as Context, title)
                DialogActions.dismiss(h as () -> Any?, i as MutableState<Boolean>)
            }
            3 -> {
                val id = (g as TaskItem).id
                // Re-reads the task by id, so the copy written back is the stored one. If the task
                // is gone, nothing is updated, but the dialog is still dismissed.
                val task = TaskStore.findTask(id)
                if (task != null) {
                    TaskStore.updateTaskInternal(task.copy(projectId = (h as Project).id))
                }
                DialogActions.dismiss(i as () -> Any?, j as MutableState<Boolean>)
            }
            4 -> {
                requestNotificationPermission(j as Context)
                val step = g as MutableIntState
                // Notification permission is requested before the page advances by exactly one
                // step.
                val next = step.intValue + 1
                updatePage(next, i as MutableState<Boolean>, step, h as List<OnboardingStep>)
            }
            // The comparison ignores case, so lowercase input also confirms. Any other text leaves
            // the dialog open.
            5 -> {
                // Confirmation happens only when the trimmed text equals "EXCLUIR". The
                // dialog flag is cleared before onConfirm is launched.
                if ((h as MutableState<String>).value.trim().toString().equals("EXCLUIR", ignoreCase = true)) {
                    (i as MutableState<Boolean>).value = false
                    val onConfirm = j as () -> Any?
                    (g as CoroutineScope).launch { onConfirm() }
                }
            }
            6 -> {
                val lines = g as ArrayList<String>
                // Lines and parse results are paired by index. An empty line list does nothing,
                // not even the closing callback in i.
                if (!lines.isEmpty()) {
                    // Order is the current time in seconds plus the item index, which keeps the
                    // batch in input order. With now at 1000.5, the third item gets 1002.5.
                    val now = System.currentTimeMillis() / 1000.0
                    var added = 0
                    (h as ArrayList<ParseResult>).forEachIndexed { index, parsed ->
                        val listName = parsed.projectName
                        var listId: String?
                        if (listName != null) {
                            // Project names match active projects regardless of case. An unknown
                            // or absent name falls back to the id in j, which may be null.
                            listId = TaskStore.activeProjects().firstOrNull { it.name.equals(listName, ignoreCase = true) }?.id
                            if (listId == null) {
                                listId = j as String?
                            }
                        } else {
                            listId = j as String?
                        }
                        var text = parsed.title
                        if (text.length == 0) {
                            // An empty parsed title falls back to the raw input line.
                            text = lines[index]
                        }
                        // A missing priority defaults to 4.
                        val priority = parsed.priority ?: 4
                        if (TaskStore.addTask(
                                TaskItem(
                                    title = text, projectId = listId, labels = parsed.labels, priority = priority,
                                    due = parsed.due, hasTime = parsed.hasTime, recurrence = parsed.recurrence,
                                    reminders = parsed.reminders, order = now + index, people = parsed.people
                                )
                            )
                        ) {
                            // Only tasks that addTask accepted are counted, so the message can
                            // report fewer tasks than were parsed, or even zero.
                            added++
                        }
                    }
                    Announcer.announce("$added tarefas adicionadas", IconType.LIST, null, null)
                    (i as () -> Any?).invoke()
                }
            }
            7 -> {
                val input = g as MutableState<String>
                val reminders = h as MutableState<List<Reminder>>
                val enabled = i as MutableState<Boolean?>
                val editor = j as Reminders
                if (!input.value.isBlank()) {
                    // The input gets the prefix "me lembre " before parsing. The cases below are
                    // tried in order: a reminder with an offset, a reminder without one, then a
                    // bare due date.
                    val parsed = ReminderParser.parse("me lembre " + input.value, TaskStore.parserContext(emptySet()))
                    val reminder = parsed.reminders.firstOrNull()
                    val offset = reminder?.minutesBefore
                    val dueAt = parsed.due
                    if (reminder != null && offset != null) {
                        addReminderOffset(offset, reminders, enabled, editor)
                    } else if (reminder != null) {
                        applyReminders(editor, reminders, enabled, reminders.value.plus(reminder), enabled.value)
                    } else if (dueAt != null) {
                        val current = reminders.value
                        val time: Long
                        if (parsed.hasTime) {
                            time = dueAt
                        } else {
                            // Date without a time: use the default reminder hour
                            val hour = Settings.allDayHour
                            // A date without a time gets Settings.allDayHour at minute 0 in this
                            // calendar.
                            val calendar = Calendars.forLocale(dueAt, "pt", "BR")
                            calendar.firstDayOfWeek = DateUtils.firstDayOfWeek
                            calendar.set(Calendar.HOUR_OF_DAY, hour)
                            calendar.set(Calendar.MINUTE, 0)
                            time = Calendars.setAndGetMillis(calendar, 13, 0, 14, 0)
                        }
                        applyReminders(editor, reminders, enabled, current.plus(Reminder(null, time)), enabled.value)
                    }
                    // Non-blank input is cleared even when nothing could be parsed from it.
                    input.value = ""
                }
            }
            8 -> {
                val reminders = g as MutableState<List<Reminder>>
                val removed = h as Reminder
                // Builds a new list instead of editing the old one, dropping every reminder whose
                // id equals the removed one's.
                val remaining = ArrayList<Reminder>()
                for (item in reminders.value) {
                    if (item.id != removed.id) {
                        remaining.add(item)
                    }
                }
                val enabled = i as MutableState<Boolean?>
                applyReminders(j as Reminders, reminders, enabled, remaining, enabled.value)
            }
            9 -> {
                val picked = g as MutableLongState
                // Only a picked time after now is added. Past or current times are ignored without
                // any feedback.
                if (picked.longValue > System.currentTimeMillis()) {
                    val reminders = h as MutableState<List<Reminder>>
                    val updated = reminders.value.plus(Reminder(null, picked.longValue))
                    val enabled = i as MutableState<Boolean?>
                    applyReminders(j as Reminders, reminders, enabled, updated, enabled.value)
                }
            }
            10 -> {
                (h as MutableState<Boolean>).value = true
                (i as MutableState<String>).value = (g as Project).id
                (j as MutableState<Boolean>).value = false
            }
            11 -> submitInput(g as String, h as View, i as MutableState<*>, j as MutableState<Any?>, false)
            else -> {
                (i as MutableState<Boolean>).value = false
                val task = h as TaskItem
                val taskId = g as String
                // The flag in i is cleared first. The due alarm is then set with false, and
                // AlarmActivity is started for the same task id with ringing set to false.
                AlarmStore.setDueAlarm(taskId, task.title, false)
                val context = j as Context
                context.startActivity(
                    Intent(context, AlarmActivity::class.java).putExtra("taskId", taskId).putExtra("ringing", false)
                        .addFlags(268435456)
                )
            }
        }
        // Every branch falls through to here, so callers always get Unit.
        return Unit
    }
}
