package n2

import D.s_2
import V.X_2
import V.b0_2
import V.c0_2
import V.d0_2
import actions.AlarmActions
import actions.DialogActions
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.work.impl.foreground.SystemForegroundService
import br.com.zenteria.h6list.alarm.AlarmActivity
import app.pin.w_2
import d2.v_2
import data.CalendarConfig
import data.Destination
import data.Notifier
import data.ParsedTask
import data.Reminder
import app.model.Settings
import data.Task
import data.TaskList
import data.TaskParser
import app.model.TaskStore
import e2.G_2
import editor.TaskEditor
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reminders.ReminderEditing
import steps.StepNavigator
import z0.F_2

/**
 * Each instance runs one action chosen by f, and g, h, i and j hold that action's arguments with a
 * different meaning for each kind.
 */
class l_2 : () -> Any? {
    val f: Int
    val j: Any?
    val g: Any?
    val h: Any?
    val i: Any?

    constructor(context: Context, first: Any?, second: Any?, third: X_2<*>, kind: Int) {
        this.f = kind
        this.j = context
        this.g = first
        this.h = second
        this.i = third
    }

    /**
     * Unlike the first constructor, this one stores fourth in j and third in i, so callers must
     * pass arguments in the order their kind's branch casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.f = kind
        this.g = first
        this.h = second
        this.i = third
        this.j = fourth
    }

    constructor(first: String, second: Task, context: Context, third: X_2<*>) {
        // Kind 12 has no branch of its own and runs the else branch.
        this.f = 12
        this.g = first
        this.h = second
        this.j = context
        this.i = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (f) {
            0 -> {
                val updater = g as m_2
                val id = h as UUID
                val foregroundInfo = i as d2.m_2
                val context = j as Context
                val workSpecId = id.toString()
                val workSpec = updater.c.l(workSpecId)
                // This throws when the work spec is missing or s_2.b holds for its b field, before
                // any processor state changes.
                if (workSpec == null || s_2.b(workSpec.b)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                // The wrapper moves from g to f under processor.k, so another thread holding that
                // lock never sees it in both maps or in neither.
                synchronized(processor.k) {
                    v_2.e().f(e2.e_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    val wrapper = processor.g.remove(workSpecId) as G_2?
                    if (wrapper != null) {
                        // The lock is acquired only while processor.a is null, so repeated moves
                        // keep a single acquisition.
                        if (processor.a == null) {
                            val lock = h_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a = lock
                            lock.acquire()
                        }
                        processor.f.put(workSpecId, wrapper)
                        val intent = l2.a_2.a(processor.b, c1.g_2.o(wrapper.a), foregroundInfo)
                        processor.b.startForegroundService(intent)
                    }
                }
                val generationalId = c1.g_2.o(workSpec)
                // This notify intent is sent even when no wrapper was found above, using the
                // generation of the spec that was looked up.
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                return null
            }
            1 -> {
                val firstDrag = i as b0_2
                val distance = Math.abs(firstDrag.g())
                val density = g as F_2
                // Thresholds scale with density.c(). With a value of 2, the first drag needs more
                // than 56 and the second more than 72.
                val threshold = density.c() * 28
                val onSwipe = h as (Int) -> Any?
                val secondDrag = j as b0_2
                // The first drag wins only if it passes its threshold and is larger than the
                // second. A negative drag reports 1 and a positive one reports -1.
                if (distance > threshold && Math.abs(firstDrag.g()) > Math.abs(secondDrag.g())) {
                    onSwipe(if (firstDrag.g() < 0.0f) 1 else -1)
                } else if (Math.abs(secondDrag.g()) > density.c() * 36) {
                    onSwipe(if (secondDrag.g() < 0.0f) 1 else -1)
                }
            }
            2 -> {
                val title = (g as Task).title
                c1.s_2.t(j as Context, title)
                DialogActions.dismiss(h as () -> Any?, i as X_2<Boolean>)
            }
            3 -> {
                val id = (g as Task).id
                val task = TaskStore.findById(id)
                if (task != null) {
                    TaskStore.update(task.copy(listId = (h as TaskList).id))
                }
                DialogActions.dismiss(i as () -> Any?, j as X_2<Boolean>)
            }
            4 -> {
                w_2.N(j as Context)
                val step = g as c0_2
                val next = step.g() + 1
                StepNavigator.goTo(next, i as X_2<*>, step, h as List<*>)
            }
            5 -> {
                // Confirmation happens only when the text, after E3.g_2.c0, equals "EXCLUIR". The
                // dialog flag is cleared before onConfirm is launched.
                if (E3.n_2.G(E3.g_2.c0((h as X_2<String>).value).toString(), "EXCLUIR")) {
                    (i as X_2<Boolean>).value = false
                    val onConfirm = j as () -> Any?
                    (g as CoroutineScope).launch { onConfirm() }
                }
            }
            6 -> {
                val lines = g as ArrayList<String>
                if (!lines.isEmpty()) {
                    // Adding index to the current seconds gives each task its own value in input
                    // order. With three tasks, they get now, now + 1 and now + 2.
                    val now = System.currentTimeMillis() / 1000.0
                    var added = 0
                    (h as ArrayList<ParsedTask>).forEachIndexed { index, parsed ->
                        val listName = parsed.listName
                        var listId: String?
                        if (listName != null) {
                            listId = TaskStore.findList(listName)?.id
                            if (listId == null) {
                                // Both an unknown list name and a missing one fall back to j.
                                listId = j as String?
                            }
                        } else {
                            listId = j as String?
                        }
                        var text = parsed.text
                        // Empty parsed text takes the raw line at the same index, so lines must
                        // have at least as many entries as the parsed list.
                        if (text.length == 0) {
                            text = lines[index]
                        }
                        val priority = parsed.priority ?: 4
                        // Only adds that return non-null are counted, so the notice may report
                        // fewer tasks than were parsed.
                        if (TaskStore.add(
                                Task(
                                    text, null, listId, parsed.tags, priority, parsed.dueAt, parsed.hasTime, null,
                                    parsed.recurrence, parsed.reminders, now + index, parsed.subtasks
                                )
                            ) != null
                        ) {
                            added++
                        }
                    }
                    Notifier.show("$added tarefas adicionadas", Destination.LIST, null, null)
                    (i as () -> Any?).invoke()
                }
            }
            7 -> {
                val input = g as X_2<String>
                val reminders = h as X_2<List<Reminder>>
                val enabled = i as X_2<Boolean>
                val editor = j as TaskEditor
                if (!E3.g_2.T(input.value)) {
                    // The prefix makes the parser read the input as a reminder request.
                    val parsed = TaskParser.parse(s_2.n("me lembre ", input.value), TaskStore.listNames(k3.x_2.f))
                    val reminder = k3.n_2.U(parsed.reminders) as Reminder?
                    val offset = reminder?.offset
                    val dueAt = parsed.dueAt
                    // An offset reminder takes precedence, then an absolute reminder, then a bare
                    // due date.
                    if (reminder != null && offset != null) {
                        ReminderEditing.addOffset(offset, reminders, enabled, editor)
                    } else if (reminder != null) {
                        ReminderEditing.update(editor, reminders, enabled, k3.n_2.d0(reminders.value, reminder), enabled.value)
                    } else if (dueAt != null) {
                        val current = reminders.value
                        val time: Long
                        if (parsed.hasTime) {
                            time = dueAt
                        } else {
                            // Date without a time: use the default reminder hour
                            val hour = Settings.defaultReminderHour()
                            val calendar = s.c_2.j(dueAt, "pt", "BR")
                            calendar.firstDayOfWeek = CalendarConfig.firstDayOfWeek
                            // A date without a time gets the configured hour at minute 0. With an
                            // hour of 9, the reminder falls at 9:00 that day.
                            calendar.set(Calendar.HOUR_OF_DAY, hour)
                            calendar.set(Calendar.MINUTE, 0)
                            time = s.c_2.f(calendar, 13, 0, 14, 0)
                        }
                        ReminderEditing.update(editor, reminders, enabled, k3.n_2.d0(current, Reminder(null, time)), enabled.value)
                    }
                    // The input is cleared only after it was parsed.
                    input.value = ""
                }
            }
            8 -> {
                val reminders = g as X_2<List<Reminder>>
                val removed = h as Reminder
                val remaining = ArrayList<Reminder>()
                for (item in reminders.value) {
                    // Matching is by id, so every item sharing the removed id is dropped.
                    if (item.id != removed.id) {
                        remaining.add(item)
                    }
                }
                val enabled = i as X_2<Boolean>
                ReminderEditing.update(j as TaskEditor, reminders, enabled, remaining, enabled.value)
            }
            9 -> {
                val picked = g as d0_2
                // Times at or before now are ignored and the list is left unchanged.
                if (picked.g() > System.currentTimeMillis()) {
                    val reminders = h as X_2<List<Reminder>>
                    val updated = k3.n_2.d0(reminders.value, Reminder(null, picked.g()))
                    val enabled = i as X_2<Boolean>
                    ReminderEditing.update(j as TaskEditor, reminders, enabled, updated, enabled.value)
                }
            }
            10 -> {
                (h as X_2<Boolean>).value = true
                (i as X_2<String>).value = (g as TaskList).id
                (j as X_2<Boolean>).value = false
            }
            11 -> w_2.o(g as String, h as View, i as X_2<*>, j as X_2<*>, false)
            else -> {
                (i as X_2<Boolean>).value = false
                val task = h as Task
                val taskId = g as String
                AlarmActions.show(taskId, task.title, false)
                val context = j as Context
                context.startActivity(
                    Intent(context, AlarmActivity::class.java).putExtra("taskId", taskId).putExtra("ringing", false)
                        .addFlags(268435456)
                )
            }
        }
        // Every kind except 0 returns Unit.
        return Unit
    }
}
