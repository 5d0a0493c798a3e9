/*
 * Sends locally changed tasks, projects and completion events to the server in one "sync" request
 * and applies the reply back into TaskStore. startSync debounces by cancelling the previous
 * pending job before launching a delayed one on App.scope, while sync and doSync perform the round
 * trip and skip a call while syncing is true. doSync takes a dirty snapshot, builds the body,
 * calls ApiClient on the IO dispatcher, then passes that same snapshot to applyResponse so dirty
 * marks are cleared only on the items actually sent. Observers follow progress and the last
 * failure message through the syncing and error flows.
 */
package app.model

import android.content.SharedPreferences
import app.pin.AppHelpers
import br.com.zenteria.h6list.App
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sincronizacao com o servidor.
 *
 * Envia as alteracoes locais (`since`, `tasks`, `projects`, `events`) e aplica
 * a resposta (`locked`, `revoked`, `people`, `friends`, `me`,
 * `friend_requests`, `tasks`, `projects`, `server_time`, `subscription`).
 */
object SyncManager {

    private val _syncing = MutableStateFlow(false)
    val syncing: StateFlow<Boolean> = _syncing.asStateFlow()
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * Holds the pending debounced job so the next startSync can cancel it; only startSync writes
     * it.
     */
    private var syncJob: Job? = null

    /** Executa a sincronizacao imediatamente. */
    suspend fun sync() = doSync(force = false)

    /** Agenda uma sincronizacao com delay (debounced). */
    fun startSync(delayMs: Long) {
        // Cancelling restarts the wait: startSync(2000) at 0 ms and again at 1500 ms sends one
        // sync at about 3500 ms; if the earlier job is already inside sync, the cancel can
        // interrupt its request.
        syncJob?.cancel()
        syncJob = App.scope.launch {
            kotlinx.coroutines.delay(delayMs)
            sync()
        }
    }

    suspend fun doSync(force: Boolean) {
        // Without a token it returns quietly, leaving syncing and error untouched.
        if (AppHelpers.token == null) return
        // A call made while another is running returns at once instead of queuing, so changes made
        // meanwhile wait for a later sync.
        if (_syncing.value) return
        _syncing.value = true
        try {
            // force resets lastSyncTime before the body is built, so syncSince() is read after the
            // reset.
            if (force) TaskStore.lastSyncTime = 0L
            // The snapshot is kept and handed to applyResponse so only these items have their
            // dirty marks cleared.
            val snapshot = TaskStore.getDirtySnapshot()

            val body = mapOf(
                "since" to TaskStore.syncSince(),
                "tasks" to JSONArray().also { arr ->
                    snapshot.first.forEach { arr.put(it.toJson()) }
                },
                "projects" to JSONArray().also { arr ->
                    snapshot.second.forEach { arr.put(it.toJson()) }
                },
                "events" to JSONArray().also { arr ->
                    snapshot.third.forEach { c ->
                        arr.put(
                            JSONObject()
                                .put("taskId", c.taskId)
                                .put("kind", "completed")
                                .put("title", c.title)
                                .put("at", c.date),
                        )
                    }
                },
            )

            // If the reply is not a JSONObject the cast throws, which falls to the generic catch
            // and sets the generic message.
            val response = withContext(Dispatchers.IO) {
                ApiClient.request(ApiRequest(operation = "sync", data = body))
            } as JSONObject

            applyResponse(response, snapshot.first, snapshot.second, snapshot.third)
            _error.value = null
        } catch (e: ApiException) {
            _error.value = e.message
            SessionManager.handleApiError(e)
        } catch (e: CancellationException) {
            // Rethrown so cancellation from startSync is not swallowed by the generic catch below;
            // finally still resets syncing.
            throw e
        } catch (e: Exception) {
            _error.value = "Erro ao sincronizar."
        } finally {
            _syncing.value = false
        }
    }

    private fun applyResponse(
        resp: JSONObject,
        sentTasks: List<TaskItem>,
        sentProjects: List<Project>,
        sentEvents: List<CompletionRecord>,
    ) {
        val locked = DateUtils.optBoolean(resp, "locked", false)
        // When locked is true the dirty marks stay, so the same items are sent again next time,
        // yet the rest of the reply is still applied.
        if (!locked) TaskStore.clearSentDirty(sentTasks, sentProjects, sentEvents)

        // Revogacoes: remove tarefas e projetos revogados.
        (resp.optJSONObject("revoked"))?.let { rev ->
            val remoteTasks = DateUtils.optStringList(rev, "tasks")
            val remoteProjects = DateUtils.optStringList(rev, "projects")
            if (remoteTasks.isNotEmpty() || remoteProjects.isNotEmpty()) {
                TaskStore.removeSynced(remoteTasks, remoteProjects)
            }
        }

        // Grafo de relacionamentos.
        val peopleObj = resp.opt("people")
        // A keyed object is parsed entry by entry, skipping entries ContactParser rejects; an
        // array gives an empty map; a missing or other value gives null, which applyRemoteState
        // receives as distinct from empty.
        val people: Map<Int, Person>? = when (peopleObj) {
            is JSONObject -> {
                val map = linkedMapOf<Int, Person>()
                val keys = peopleObj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val p = ContactParser.parse(peopleObj, key) ?: continue
                    map[p.id] = p
                }
                map
            }
            is JSONArray -> emptyMap()
            else -> null
        }
        // A missing key gives null, while a present key that is not an array gives an empty list.
        val friends: List<Int>? = if (resp.has("friends")) {
            resp.optJSONArray("friends")?.let { arr ->
                (0 until arr.length()).map { DateUtils.toInt(arr.opt(it)) }
            } ?: emptyList()
        } else null
        TaskStore.applyRemoteState(
            remotePeople = people,
            remoteFriends = friends,
            me = DateUtils.optInt(resp, "me"),
            pendingRequests = DateUtils.optInt(resp, "friend_requests"),
        )

        // Listas completas.
        val remoteTasks = DateUtils.parseObjectList(resp.optJSONArray("tasks"))
            .mapNotNull { AppHelpers.parseTask(it) }
        val remoteProjects = mutableListOf<JSONObject>().apply {
            resp.optJSONArray("projects")?.let { arr ->
                for (i in 0 until arr.length()) arr.optJSONObject(i)?.let { add(it) }
            }
        }.mapNotNull { AppHelpers.parseProject(it) }
        TaskStore.mergeRemote(remoteTasks, remoteProjects)

        // Adota o server_time como lastSyncTime.
        if (resp.has("server_time") && !resp.isNull("server_time")) {
            val raw = resp.opt("server_time")
            // Numbers and numeric strings are both accepted and truncated, so "1234.9" becomes
            // 1234; anything else leaves lastSyncTime unchanged.
            val serverMs: Long? = when (raw) {
                is Number -> raw.toDouble().toLong()
                is String -> raw.toDoubleOrNull()?.toLong()
                else -> null
            }
            if (serverMs != null) TaskStore.lastSyncTime = serverMs
        }

        // Assinatura.
        resp.optJSONObject("subscription")?.let { s ->
            val sub = if (DateUtils.optString(s, "status", "gratis") == "bloqueado") {
                // Only status "bloqueado" locks, and only that case reads price_label; any other
                // or missing status becomes free and unlocked.
                Subscription(
                    /* status = */ "bloqueado",
                    /* priceLabel = */ DateUtils.optString(s, "price_label", "Grátis"),
                    /* unlocked = */ false,
                )
            } else {
                Subscription(
                    /* status = */ "gratis",
                    /* priceLabel = */ "Grátis",
                    /* unlocked = */ true,
                )
            }
            // Without a subscription object in the reply, readOnly keeps its previous value.
            TaskStore.readOnly = !sub.unlocked
        }

        // Saving runs after all merges, so one write covers revocations, remote state, both lists
        // and the new sync time.
        TaskStore.saveToDisk()
        // As after a local change, the tasks it brought move the next alarm and redraw the widgets and shortcuts.
        r2.launchUpdateJob()

        // Persiste a data da ultima sincronizacao.
        Settings.saveLastSyncDate(System.currentTimeMillis())
    }
}
