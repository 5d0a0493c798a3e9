package app.model

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import app.pin.AppHelpers
import app.util.nextOccurrence
import br.com.zenteria.h6list.App
import java.io.File
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The tasks, folders (projects), people and friends of the signed-in user, in memory and in a
 * JSON file in the app's private storage. Every change bumps [version] and is saved at once;
 * local changes are marked dirty until a sync has sent them.
 */
object TaskStore {

    private const val FILE_NAME = "h6list_store.json"

    /** Guards every read-modify-write of the state below. */
    val lock = Any()

    /** Bumped on every change, so composables can recompose on it. */
    val version = MutableStateFlow(0)

    var tasks: List<TaskItem> = emptyList()
        private set
    var projects: List<Project> = emptyList()
        private set
    var activities: List<ActivityItem> = emptyList()
        private set
    private var people: Map<Int, Person> = emptyMap()
    private var friendIds: List<Int> = emptyList()

    /** True for a blocked account: local edits are refused. */
    var readOnly = false

    /** The server_time of the last sync; 0 asks the server for everything. */
    var lastSyncTime = 0L
    var currentUserId = 0
    var friendRequestCount = 0

    private val dirtyTaskIds = LinkedHashSet<String>()
    /** Folders changed here and not yet sent. */
    val dirtyProjectIds = LinkedHashSet<String>()
    private val pendingEvents = ArrayList<CompletionRecord>()

    private var file: File? = null

    // ---------------------------------------------------------------- persistence

    /** Loads the saved state from the app's private storage; later changes are saved there. */
    fun load(context: Context) {
        val f = File(context.filesDir, FILE_NAME)
        synchronized(lock) {
            file = f
            if (f.exists()) {
                try {
                    fromJson(JSONObject(f.readText(Charsets.UTF_8)))
                } catch (_: Exception) {
                    // An unreadable file starts an empty store; the next sync refills it.
                }
            }
        }
        notifyChanged()
    }

    fun saveToDisk() {
        synchronized(lock) {
            val f = file ?: return
            val text = toJson().toString()
            val tmp = File(f.path + ".tmp")
            tmp.writeText(text, Charsets.UTF_8)
            if (!tmp.renameTo(f)) {
                f.writeText(text, Charsets.UTF_8)
                tmp.delete()
            }
        }
    }

    private fun toJson(): JSONObject = JSONObject()
        .put("tasks", JSONArray().also { a -> tasks.forEach { a.put(it.toJson()) } })
        .put("projects", JSONArray().also { a -> projects.forEach { a.put(it.toJson()) } })
        .put("people", JSONArray().also { a ->
            people.values.forEach { p ->
                a.put(JSONObject().put("id", p.id).put("name", p.name).put("color", p.color).put("contact", p.contact))
            }
        })
        .put("friends", JSONArray(friendIds))
        .put("activities", JSONArray().also { a ->
            activities.forEach {
                a.put(
                    JSONObject().put("id", it.id).put("kind", it.kind).put("title", it.title)
                        .put("body", it.body).put("date", it.date).put("read", it.read),
                )
            }
        })
        .put("dirtyTasks", JSONArray(dirtyTaskIds.toList()))
        .put("dirtyProjects", JSONArray(dirtyProjectIds.toList()))
        .put("events", JSONArray().also { a ->
            pendingEvents.forEach { a.put(JSONObject().put("taskId", it.taskId).put("title", it.title).put("date", it.date)) }
        })
        .put("lastSyncTime", lastSyncTime)
        .put("currentUserId", currentUserId)
        .put("readOnly", readOnly)
        .put("friendRequestCount", friendRequestCount)

    private fun fromJson(o: JSONObject) {
        tasks = DateUtils.parseObjectList(o.optJSONArray("tasks")).mapNotNull { AppHelpers.parseTask(it) }
        projects = DateUtils.parseObjectList(o.optJSONArray("projects")).mapNotNull { AppHelpers.parseProject(it) }
        people = DateUtils.parseObjectList(o.optJSONArray("people")).map {
            Person(DateUtils.optInt(it, "id") ?: 0, DateUtils.optString(it, "name", ""), DateUtils.optString(it, "color", ""), DateUtils.optStringOrNull(it, "contact"))
        }.associateBy { it.id }
        friendIds = DateUtils.optIntList(o, "friends")
        activities = DateUtils.parseObjectList(o.optJSONArray("activities")).map {
            ActivityItem(
                DateUtils.optString(it, "id", ""), DateUtils.optString(it, "kind", "info"),
                DateUtils.optString(it, "title", ""), DateUtils.optString(it, "body", ""),
                DateUtils.optLong(it, "date") ?: 0L, DateUtils.optBoolean(it, "read", false),
            )
        }
        dirtyTaskIds.clear(); dirtyTaskIds.addAll(DateUtils.optStringList(o, "dirtyTasks"))
        dirtyProjectIds.clear(); dirtyProjectIds.addAll(DateUtils.optStringList(o, "dirtyProjects"))
        pendingEvents.clear()
        DateUtils.parseObjectList(o.optJSONArray("events")).forEach {
            pendingEvents.add(CompletionRecord(DateUtils.optString(it, "taskId", ""), DateUtils.optString(it, "title", ""), DateUtils.optLong(it, "date") ?: 0L))
        }
        lastSyncTime = DateUtils.optLong(o, "lastSyncTime") ?: 0L
        currentUserId = DateUtils.optInt(o, "currentUserId") ?: 0
        readOnly = DateUtils.optBoolean(o, "readOnly", false)
        friendRequestCount = DateUtils.optInt(o, "friendRequestCount") ?: 0
    }

    /** Bumps the version; composables keyed on it recompose. */
    fun notifyChanged() {
        version.value = version.value + 1
    }

    /** After a change: bump, save, move the alarm and widgets, and ask for a sync of the dirty items. */
    private fun changed() {
        notifyChanged()
        saveToDisk()
        r2.launchUpdateJob()
        SyncManager.startSync(1_500L)
    }

    /** Forgets everything (logout, account switch). */
    fun reset() {
        synchronized(lock) {
            tasks = emptyList()
            projects = emptyList()
            activities = emptyList()
            people = emptyMap()
            friendIds = emptyList()
            inviterIds = emptyList()
            dirtyTaskIds.clear()
            dirtyProjectIds.clear()
            pendingEvents.clear()
            readOnly = false
            lastSyncTime = 0L
            currentUserId = 0
            friendRequestCount = 0
        }
        notifyChanged()
        saveToDisk()
    }

    // ---------------------------------------------------------------- queries

    fun findTask(id: String?): TaskItem? = if (id == null) null else tasks.firstOrNull { it.id == id }

    fun findProject(id: String?): Project? = if (id == null) null else projects.firstOrNull { it.id == id }

    fun findPerson(id: Int): Person? = people[id]

    /** Tasks not deleted, done or not. */
    fun activeTasks(): List<TaskItem> = tasks.filter { !it.deleted }

    /** Tasks not deleted and not done. */
    fun openTasks(): List<TaskItem> = tasks.filter { !it.deleted && !it.completed }

    /** Folders not deleted and not archived, in their order. */
    fun activeProjects(): List<Project> = projects.filter { !it.deleted && !it.archived }.sortedBy { it.order }

    /** Open tasks due on a day before today. */
    fun overdue(): List<TaskItem> {
        val today = DateUtils.startOfDay(System.currentTimeMillis())
        return openTasks().filter { t -> t.due?.let { DateUtils.startOfDay(it) < today } == true }
    }

    /**
     * Tasks due on the day of [dayMillis], done ones only with [includeCompleted]; [mode] is the
     * caller's view (its flags don't change which tasks a day holds).
     */
    @Suppress("UNUSED_PARAMETER")
    fun tasksForDay(mode: Int, dayMillis: Long, includeCompleted: Boolean): List<TaskItem> =
        sortTasks(activeTasks().filter { t ->
            val due = t.due
            due != null && DateUtils.isSameDay(due, dayMillis) && (includeCompleted || !t.completed)
        })

    /** Open tasks due on the day of [dayMillis]; 0 without a day. */
    fun countTasksOnDay(dayMillis: Long?): Int {
        dayMillis ?: return 0
        return openTasks().count { t -> t.due?.let { DateUtils.isSameDay(it, dayMillis) } == true }
    }

    fun countTasksInProject(projectId: String?): Int = openTasks().count { it.projectId == projectId }

    /** Tasks completed on the day of [dayMillis]. */
    fun completedCount(dayMillis: Long): Int =
        activeTasks().count { t -> t.completed && t.completedAt?.let { DateUtils.isSameDay(it, dayMillis) } == true }

    /** Open tasks of a built-in smart filter: p1, overdue, week, nodate, recurring, alarm, snoozed. */
    fun tasksForFilter(key: String): List<TaskItem> {
        val now = System.currentTimeMillis()
        val weekEnd = DateUtils.addDays(7, DateUtils.startOfDay(now))
        val open = openTasks()
        val matches = when (key) {
            "p1" -> open.filter { it.priorityValue == 1 }
            "overdue" -> open.filter { it.isOverdue(now) }
            "week" -> open.filter { t -> t.due?.let { it < weekEnd } == true }
            "nodate" -> open.filter { it.due == null }
            "recurring" -> open.filter { it.recurrence != null }
            "alarm" -> open.filter { it.alarmEnabled && (it.due != null && it.hasTime || it.reminders.isNotEmpty()) }
            "snoozed" -> open.filter { t -> t.snoozedUntil?.let { it > now } == true }
            else -> emptyList()
        }
        return sortByPreference(matches)
    }

    /** Base order: by due (undated last), then the manual order. */
    fun sortTasks(list: List<TaskItem>): List<TaskItem> =
        list.sortedWith(compareBy<TaskItem>({ it.due == null }, { it.due ?: 0L }, { it.order }))

    /**
     * Keeps the tasks that pass the "Mostrar" sheet's filters ("filterPriority": that priority, 0 all;
     * "filterLabel": carrying that label, "" all) and sorts them by a sort key: "smart" (overdue first,
     * then due, priority), "date", "priority", "title" (or "name", the sort menu's key), "created"; an
     * unknown key sorts like "smart".
     */
    fun applyFilters(sortKey: String, list: List<TaskItem>): List<TaskItem> {
        val now = System.currentTimeMillis()
        val priority = Settings.getInt("filterPriority", 0)
        val label = Settings.getString("filterLabel", "")
        val comparator: Comparator<TaskItem> = when (sortKey) {
            "date" -> compareBy({ it.due == null }, { it.due ?: 0L }, { it.order })
            "priority" -> compareBy({ it.priorityValue }, { it.due == null }, { it.due ?: 0L })
            "title", "name" -> compareBy({ AppHelpers.normalize(it.title) }, { it.order })
            "created" -> compareByDescending<TaskItem> { it.createdAt }
            else -> compareBy({ it.completed }, { !it.isOverdue(now) }, { it.due == null }, { it.due ?: 0L }, { it.priorityValue }, { it.order })
        }
        return list.filter { (priority == 0 || it.priorityValue == priority) && (label.isEmpty() || label in it.labels) }.sortedWith(comparator)
    }

    /** Filters and sorts by the user's list settings (applyFilters with "sortMode"). */
    fun sortByPreference(list: List<TaskItem>): List<TaskItem> =
        applyFilters(Settings.getString("sortMode", "smart"), list)

    /** Labels of the open tasks with their use counts, most used first. */
    fun tagStats(): List<Pair<String, Int>> =
        openTasks().flatMap { it.labels }.groupingBy { it }.eachCount().toList()
            .sortedWith(compareByDescending<Pair<String, Int>> { it.second }.thenBy { it.first })

    /** Every label in use, in alphabetical order. */
    fun labels(): List<String> = activeTasks().flatMap { it.labels }.distinct().sortedBy { AppHelpers.normalize(it) }

    /** The people who are friends of the user. */
    fun friends(): List<Person> = friendIds.mapNotNull { people[it] }

    /** Ids of the people whose friend requests wait for the user, as friends_list last listed them. */
    private var inviterIds: List<Int> = emptyList()

    /** The people whose friend requests wait for the user (the avatars of the settings "Amigos" row). */
    fun invites(): List<Person> = inviterIds.mapNotNull { people[it] }

    /** Keeps the incoming requests' people from friends_list, for [invites]. */
    fun setInvites(list: List<Person>) {
        synchronized(lock) { inviterIds = list.map { it.id } }
    }

    /** Owner of a folder: the user, or nobody yet (a folder made here before its first sync). */
    fun isOwner(project: Project): Boolean = project.ownerId == null || project.ownerId == currentUserId

    fun isTaskOwner(task: TaskItem): Boolean = task.ownerId == null || task.ownerId == currentUserId

    /** The quick-add parser's settings: folder names, friends, weekday choices and reminder defaults. */
    fun parserContext(ignored: Set<String>): ParserOptions = ParserOptions(
        now = System.currentTimeMillis(),
        nextWeekDay = Settings.getInt("nextWeekDay", Calendar.MONDAY),
        weekendDay = Settings.getInt("weekendDay", Calendar.SATURDAY),
        projects = activeProjects().map { it.name },
        people = friends().map { it.id to it.name },
        ignored = ignored,
        defaultBeforeMinutes = Settings.getInt("defaultBeforeMinutes", 15),
        allDayReminderHour = Settings.allDayHour,
    )

    // ---------------------------------------------------------------- mutations

    /** Adds or replaces a task (by id), stamps updatedAt and marks it dirty. False when read-only. */
    fun updateTaskInternal(task: TaskItem): Boolean {
        if (readOnly) return false
        val stamped = task.copy(updatedAt = System.currentTimeMillis())
        synchronized(lock) {
            val i = tasks.indexOfFirst { it.id == stamped.id }
            tasks = if (i >= 0) tasks.toMutableList().also { it[i] = stamped } else tasks + stamped
            dirtyTaskIds.add(stamped.id)
        }
        changed()
        return true
    }

    fun addTask(task: TaskItem): Boolean = updateTaskInternal(task)

    /**
     * Applies [transform] to the task with [id], if there is one. The transform must return a
     * TaskItem; it is typed (TaskItem) -> Any? so the app's merged lambda classes fit.
     */
    fun updateTask(id: String, transform: (TaskItem) -> Any?): TaskItem? {
        val task = findTask(id) ?: return null
        val updated = transform(task) as TaskItem
        return if (updateTaskInternal(updated)) updated else null
    }

    fun rename(id: String, title: String) {
        updateTask(id) { it.copy(title = title) }
    }

    /** Marks the task deleted (kept until synced, so the deletion reaches the server). */
    fun deleteTask(id: String) {
        updateTask(id) { it.copy(deleted = true) }
    }

    /** A copy of the task with a new id, placed right after it. */
    fun duplicateTask(id: String): TaskItem? {
        val task = findTask(id) ?: return null
        val now = System.currentTimeMillis()
        val copy = task.copy(
            id = randomUuidUpper(), completed = false, completedAt = null, completedBy = null,
            createdAt = now, updatedAt = now, order = task.order + 0.001, ownerId = null,
            reminders = task.reminders.map { it.copy(id = randomUuidUpper()) },
            subtasks = task.subtasks.map { it.copy(id = randomUuidUpper()) },
        )
        return if (updateTaskInternal(copy)) copy else null
    }

    /**
     * Completes a task: a recurring one moves to its next date, any other is marked done. The
     * completion is kept as an event for the next sync.
     */
    fun completeTaskById(id: String) {
        val task = findTask(id) ?: return
        if (task.completed || readOnly) return
        val now = System.currentTimeMillis()
        val rec = task.recurrence
        val due = task.due
        val updated = if (rec != null && due != null) {
            val next = nextOccurrence(rec, due)
            task.copy(
                due = next,
                deadline = task.deadline?.let { it + (next - due) },
                snoozedUntil = null,
                // "Redefinir subtarefas" (on by default) reopens the subtasks for the next date.
                subtasks = if (Settings.getBoolean("resetSubtasks", true)) task.subtasks.map { it.copy(done = false) } else task.subtasks,
            )
        } else {
            task.copy(completed = true, completedAt = now, completedBy = currentUserId.takeIf { it != 0 }, snoozedUntil = null)
        }
        synchronized(lock) { pendingEvents.add(CompletionRecord(task.id, task.title, now)) }
        updateTaskInternal(updated)
        if (Settings.getBoolean("completeSound", true)) completionTone.startTone(ToneGenerator.TONE_PROP_ACK, 150)
        // The completion that brings today's count to the daily goal is celebrated while
        // "Comemorações de metas" is on, and not in vacation mode.
        val goal = Settings.getInt("dailyGoal", 5)
        if (updated.completed && completedCount(now) == goal && Settings.getBoolean("celebrateGoals", true) && !Settings.getBoolean("vacationMode", false))
            App.scope.launch { dailyGoalToastJob(goal) }
    }

    /** "Som de tarefa concluída" (Geral): a short tone of the phone's own, one generator for the app's life. */
    private val completionTone by lazy { ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80) }

    /** Puts back the task as it was before its completion and drops that completion event. */
    fun undoCompletion(previous: TaskItem) {
        synchronized(lock) {
            val i = pendingEvents.indexOfLast { it.taskId == previous.id }
            if (i >= 0) pendingEvents.removeAt(i)
        }
        updateTaskInternal(previous)
    }

    fun toggleTaskCompletion(id: String) {
        val task = findTask(id) ?: return
        if (task.completed) {
            updateTaskInternal(task.copy(completed = false, completedAt = null, completedBy = null))
        } else {
            completeTaskById(id)
        }
    }

    /** Snoozes the task's alarm for [minutes] from now. */
    fun snoozeTask(id: String, minutes: Int) {
        updateTask(id) { it.copy(snoozedUntil = System.currentTimeMillis() + minutes * 60_000L) }
    }

    /** Moves the tasks to today, keeping their time of day. */
    fun rescheduleToToday(list: List<TaskItem>) {
        val today = DateUtils.startOfDay(System.currentTimeMillis())
        for (t in list) {
            val due = t.due ?: continue
            val moved = DateUtils.startOfDay(due).let { day -> today + (due - day) }
            updateTask(t.id) { it.copy(due = moved, snoozedUntil = null) }
        }
    }

    /** Adds or replaces a folder (by id) and marks it dirty; null when read-only. */
    fun addProject(project: Project): Project? {
        if (readOnly) return null
        val stamped = project.copy(updatedAt = System.currentTimeMillis())
        synchronized(lock) {
            val i = projects.indexOfFirst { it.id == stamped.id }
            projects = if (i >= 0) projects.toMutableList().also { it[i] = stamped } else projects + stamped
            dirtyProjectIds.add(stamped.id)
        }
        changed()
        return stamped
    }

    /** Marks the folder deleted; its tasks go to the inbox. */
    fun deleteProject(id: String) {
        val project = findProject(id) ?: return
        if (addProject(project.copy(deleted = true)) == null) return
        for (t in tasks.filter { it.projectId == id && !it.deleted }) updateTaskInternal(t.copy(projectId = null))
    }

    /** Adds to the activity feed. */
    fun addActivity(kind: String, title: String, body: String) {
        synchronized(lock) {
            activities = listOf(ActivityItem(UUID.randomUUID().toString(), kind, title, body, System.currentTimeMillis(), false)) + activities
        }
        notifyChanged()
        saveToDisk()
    }

    /** Marks one activity read, or all of them for a null id. */
    fun markActivityRead(id: String?) {
        synchronized(lock) {
            activities = activities.map { if (id == null || it.id == id) it.copy(read = true) else it }
        }
        notifyChanged()
        saveToDisk()
    }

    /** Adds or refreshes people (friends, requests, folder members); [friends] replaces the friend list. */
    fun replacePeople(list: List<Person>, friends: List<Int>?) {
        synchronized(lock) {
            people = people + list.associateBy { it.id }
            if (friends != null) friendIds = friends
        }
        notifyChanged()
        saveToDisk()
    }

    // ---------------------------------------------------------------- sync

    /** The dirty tasks and folders and the pending completion events, as they are now. */
    fun getDirtySnapshot(): Triple<List<TaskItem>, List<Project>, List<CompletionRecord>> = synchronized(lock) {
        Triple(
            tasks.filter { it.id in dirtyTaskIds },
            projects.filter { it.id in dirtyProjectIds },
            pendingEvents.toList(),
        )
    }

    fun syncSince(): Long = lastSyncTime

    /** After a sync: what was sent is clean, unless it changed again meanwhile. */
    fun clearSentDirty(sentTasks: List<TaskItem>, sentProjects: List<Project>, sentEvents: List<CompletionRecord>) {
        synchronized(lock) {
            for (t in sentTasks) if (findTask(t.id) == t) dirtyTaskIds.remove(t.id)
            for (p in sentProjects) if (findProject(p.id) == p) dirtyProjectIds.remove(p.id)
            pendingEvents.removeAll(sentEvents.toSet())
            // Deleted items the server now knows about need not be kept.
            tasks = tasks.filter { !(it.deleted && it.id !in dirtyTaskIds) }
            projects = projects.filter { !(it.deleted && it.id !in dirtyProjectIds) }
        }
        notifyChanged()
    }

    /** Drops tasks and folders the user may no longer see (revoked by the server). */
    fun removeSynced(taskIds: List<String>, projectIds: List<String>) {
        synchronized(lock) {
            tasks = tasks.filter { it.id !in taskIds }
            projects = projects.filter { it.id !in projectIds }
            dirtyTaskIds.removeAll(taskIds.toSet())
            dirtyProjectIds.removeAll(projectIds.toSet())
        }
        notifyChanged()
        saveToDisk()
    }

    /** The sync answer's people, friends, own id and pending friend requests; null keeps a value. */
    fun applyRemoteState(remotePeople: Map<Int, Person>?, remoteFriends: List<Int>?, me: Int?, pendingRequests: Int?) {
        synchronized(lock) {
            if (remotePeople != null) people = remotePeople
            if (remoteFriends != null) friendIds = remoteFriends
            if (me != null && me != 0) currentUserId = me
            if (pendingRequests != null) friendRequestCount = pendingRequests
        }
        notifyChanged()
    }

    /** Takes the server's tasks and folders, except those changed here since the snapshot was sent. */
    fun mergeRemote(remoteTasks: List<TaskItem>, remoteProjects: List<Project>) {
        synchronized(lock) {
            if (remoteTasks.isNotEmpty()) {
                val byId = LinkedHashMap<String, TaskItem>()
                tasks.forEach { byId[it.id] = it }
                for (t in remoteTasks) if (t.id !in dirtyTaskIds) byId[t.id] = t
                tasks = byId.values.filter { !(it.deleted && it.id !in dirtyTaskIds) }
            }
            if (remoteProjects.isNotEmpty()) {
                val byId = LinkedHashMap<String, Project>()
                projects.forEach { byId[it.id] = it }
                for (p in remoteProjects) if (p.id !in dirtyProjectIds) byId[p.id] = p
                projects = byId.values.filter { !(it.deleted && it.id !in dirtyProjectIds) }
            }
        }
        notifyChanged()
    }

    /** Syncs everything from scratch (after login). */
    suspend fun fullSync() {
        lastSyncTime = 0L
        SyncManager.sync()
    }
}
