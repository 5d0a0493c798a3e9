package app.pin

import app.alarm.AlarmKind
import app.alarm.FireEvent
import app.model.DateLabels
import app.model.DateUtils
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.util.nextOccurrence

/**
 * The alarm timeline: what fires when.
 */
object UiUtils {

    /** A recurring task is expanded at most this many times per window. */
    private const val MAX_OCCURRENCES = 400

    /**
     * Every event in [fromMs, toMs] sorted by `at`: the due time, the reminders and the snooze of
     * each open task with its alarm on, plus the morning and evening summaries ("sum").
     * A task without a time alerts, and bases its reminders, at the "allDayHour" setting;
     * "autoReminder" (-1 off, 0 at the time, N also N minutes before) applies to tasks with a time.
     */
    @JvmStatic
    fun buildReminders(fromMs: Long, toMs: Long): List<FireEvent> {
        val events = ArrayList<FireEvent>()
        val allDayHour = Settings.allDayHour
        val auto = Settings.getInt("autoReminder", 0)
        for (task in TaskStore.openTasks()) {
            if (!task.alarmEnabled) continue
            val snoozed = task.snoozedUntil
            if (snoozed != null) {
                if (snoozed in fromMs..toMs) {
                    events += FireEvent(task.id, snoozed, AlarmKind.SNOOZE, task.title, "Adiada · " + DateLabels.formatTime(snoozed))
                }
            }
            for (due in occurrences(task, fromMs, toMs)) {
                if (task.hasTime && auto >= 0) {
                    events += FireEvent(task.id, due, AlarmKind.DUE, task.title, "Agora · " + DateLabels.formatTime(due))
                    if (auto > 0) {
                        events += FireEvent(task.id, due - auto * 60_000L, AlarmKind.REMINDER, task.title, reminderBody(task, due))
                    }
                } else if (!task.hasTime) {
                    // "Tarefas sem horário avisam às …": a task without a time alerts at allDayHour.
                    val at = DateUtils.withTime(allDayHour, 0, due)
                    events += FireEvent(task.id, at, AlarmKind.DUE, task.title, "Hoje")
                }
                for (r in task.reminders) {
                    // Absolute reminders belong to the task, not to one occurrence: added once below.
                    if (r.at != null) continue
                    // computeTime keeps the stored time of a task with a time and moves an all-day
                    // date to allDayHour.
                    val at = r.computeTime(due, !task.hasTime, allDayHour) ?: continue
                    events += FireEvent(task.id, at, AlarmKind.REMINDER, task.title, reminderBody(task, due))
                }
            }
            for (r in task.reminders) {
                val at = r.at ?: continue
                events += FireEvent(task.id, at, AlarmKind.REMINDER, task.title, task.due?.let { reminderBody(task, it) } ?: "Lembrete")
            }
        }
        events.removeAll { e ->
            // While a task is snoozed its earlier events give way to the snooze.
            val snoozed = TaskStore.findTask(e.taskId)?.snoozedUntil
            e.at < fromMs || e.at > toMs || (snoozed != null && e.kind != AlarmKind.SNOOZE && e.at <= snoozed)
        }
        addSummaries(events, fromMs, toMs)
        return events.distinctBy { it.key() }.sortedBy { it.at }
    }

    /** The due times of [task] inside the window (only the stored one unless it repeats). */
    private fun occurrences(task: TaskItem, fromMs: Long, toMs: Long): List<Long> {
        val due = task.due ?: return emptyList()
        val rec = task.recurrence ?: return listOf(due)
        val result = ArrayList<Long>()
        var at = due
        // Reminders fire up to a week before an occurrence, so occurrences just after toMs still
        // count; the caller drops events outside the window.
        val last = toMs + 7L * 86_400_000L
        var n = 0
        while (at <= last && n < MAX_OCCURRENCES) {
            if (at >= fromMs - 86_400_000L) {
                result += at
                n++
            }
            val next = nextOccurrence(rec, at)
            if (next <= at) break
            at = next
        }
        return result
    }

    private fun reminderBody(task: TaskItem, due: Long): String =
        DateLabels.formatDateWithTime(due, task.hasTime)

    /** The morning overview and evening review of each day in the window, when switched on. */
    private fun addSummaries(events: MutableList<FireEvent>, fromMs: Long, toMs: Long) {
        val morning = Settings.getBoolean("morningOverview", true)
        val evening = Settings.getBoolean("eveningReview", true)
        if (!morning && !evening) return
        val morningMinutes = Settings.getInt("morningMinutes", 480)
        val eveningMinutes = Settings.getInt("eveningMinutes", 1200)
        var day = DateUtils.startOfDay(fromMs)
        while (day <= toMs) {
            if (morning) {
                val at = DateUtils.withTime(morningMinutes / 60, morningMinutes % 60, day)
                if (at in fromMs..toMs) events += FireEvent("sum", at, AlarmKind.SUMMARY_MORNING, "Resumo do dia", "")
            }
            if (evening) {
                val at = DateUtils.withTime(eveningMinutes / 60, eveningMinutes % 60, day)
                if (at in fromMs..toMs) events += FireEvent("sum", at, AlarmKind.SUMMARY_EVENING, "Revisão do dia", "")
            }
            day = DateUtils.addDays(1, day)
        }
    }
}
