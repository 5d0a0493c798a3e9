/*
 * Holds one task as an immutable data class and writes it out as a JSON object. toJson starts by
 * copying every key held in extra, then overwrites or removes each field the model knows. Keys
 * that only extra holds pass through to the output, while stale copies of known optional fields
 * are dropped. KNOWN_KEYS names exactly the keys toJson writes or strips. The derived views clamp
 * priority and summarize subtask progress, and isOverdue compares by instant or by calendar day
 * depending on hasTime.
 */
package app.model

import org.json.JSONArray
import org.json.JSONObject

data class TaskItem(
    val id: String = randomUuidUpper(),
    val title: String = "",
    val notes: String = "",
    val projectId: String? = null,
    val labels: List<String> = emptyList(),
    val priority: Int = 4,
    val due: Long?,
    val hasTime: Boolean,
    val deadline: Long? = null,
    val recurrence: Recurrence? = null,
    val reminders: List<Reminder> = emptyList(),
    val subtasks: List<Subtask> = emptyList(),
    val comments: List<TaskComment> = emptyList(),
    val alarmEnabled: Boolean = true,
    val snoozedUntil: Long? = null,
    val completed: Boolean = false,
    val completedAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
    val order: Double = System.currentTimeMillis() / 1000.0,
    val pendingParse: Boolean = false,
    val people: List<Int> = emptyList(),
    val ownerId: Int? = null,
    val completedBy: Int? = null,
    val extra: JSONObject? = null
) {
    /**
     * Out-of-range priorities such as 0 or 7 read as 4, the default, and toJson writes this
     * clamped value.
     */
    val priorityValue: Int get() = if (priority in 1..4) priority else 4

    /**
     * Null when there are no subtasks, so callers can tell "none" from "0/n". With 2 of 5 done it
     * gives "2/5".
     */
    val subtaskProgress: String? get() {
        if (subtasks.isEmpty()) return null
        val done = subtasks.count { it.done }
        return "$done/${subtasks.size}"
    }

    /**
     * Timed tasks are overdue as soon as due passes now. Untimed ones become overdue only from the
     * next day, so an all-day task due today is not yet overdue. Completed or undated tasks never
     * are.
     */
    fun isOverdue(now: Long): Boolean = due != null && !completed &&
        if (hasTime) due < now else DateUtils.startOfDay(due) < DateUtils.startOfDay(now)

    fun toJson(): JSONObject {
        val o = JSONObject()
        // Extra keys go in first, so the known fields written below replace any same-named copies
        // from extra.
        extra?.keys()?.forEach { k -> o.put(k, extra.opt(k)) }
        o.put("id", id)
        o.put("title", title)
        o.put("notes", notes)
        // A null optional removes the key rather than leaving a stale value copied from extra.
        if (projectId != null) o.put("projectId", projectId) else o.remove("projectId")
        o.put("labels", JSONArray(labels))
        o.put("priority", priorityValue)
        if (due != null) o.put("due", due) else o.remove("due")
        o.put("hasTime", hasTime)
        if (deadline != null) o.put("deadline", deadline) else o.remove("deadline")
        // Frequency, interval and weekdays are always written, and monthDay only when it is set.
        if (recurrence != null) o.put("recurrence", JSONObject().apply {
            put("frequency", recurrence.frequency)
            put("interval", recurrence.interval)
            put("weekdays", JSONArray(recurrence.weekdays))
            recurrence.monthDay?.let { put("monthDay", it) }
        }) else o.remove("recurrence")
        o.put("reminders", JSONArray().apply {
            reminders.forEach {
                put(JSONObject().apply {
                    put("id", it.id)
                    // A reminder may carry minutesBefore, at, both or neither, and each is written
                    // only when set.
                    it.minutesBefore?.let { m -> put("minutesBefore", m) }
                    it.at?.let { at -> put("at", at) }
                })
            }
        })
        o.put("subtasks", JSONArray().apply {
            subtasks.forEach { put(JSONObject().put("id", it.id).put("title", it.title).put("done", it.done)) }
        })
        o.put("comments", JSONArray().apply {
            comments.forEach { put(JSONObject().put("id", it.id).put("text", it.text).put("date", it.date)) }
        })
        o.put("alarmEnabled", alarmEnabled)
        if (snoozedUntil != null) o.put("snoozedUntil", snoozedUntil) else o.remove("snoozedUntil")
        o.put("completed", completed)
        if (completedAt != null) o.put("completedAt", completedAt) else o.remove("completedAt")
        o.put("createdAt", createdAt)
        o.put("updatedAt", updatedAt)
        o.put("deleted", deleted)
        o.put("order", order)
        // pendingParse and people appear only when true or non-empty, so tasks with default values
        // omit them.
        if (pendingParse) o.put("pendingParse", true) else o.remove("pendingParse")
        if (people.isNotEmpty()) o.put("people", JSONArray(people)) else o.remove("people")
        if (ownerId != null) o.put("ownerId", ownerId) else o.remove("ownerId")
        if (completedBy != null) o.put("completedBy", completedBy) else o.remove("completedBy")
        // ownerName is never written, even when extra holds it.
        o.remove("ownerName")
        return o
    }

    companion object {
        @JvmField
        val KNOWN_KEYS = setOf(
            "id", "title", "notes", "projectId", "labels", "priority", "due", "hasTime",
            "deadline", "recurrence", "reminders", "subtasks", "comments", "alarmEnabled",
            "snoozedUntil", "completed", "completedAt", "createdAt", "updatedAt", "deleted",
            "order", "pendingParse", "people", "ownerId", "completedBy", "ownerName"
        )
    }
}

/** A random UUID in upper case, the id form of tasks, folders, reminders and subtasks. */
fun randomUuidUpper(): String = java.util.UUID.randomUUID().toString().uppercase()
