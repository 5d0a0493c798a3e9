/*
 * Robolectric tests of syncing a signed-in app with the local backend server. The server is
 * started fresh for each test. The helpers act as a second device of the same account, sending
 * tasks or reading titles through the server's "sync" call. Each test registers that account, then
 * launches the app and logs in. It then polls with ui.waitUntil until the server, the TaskStore,
 * the widget, the alarm or the WorkManager job shows the sync.
 */
package br.com.zenteria.h6list

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.model.DateUtils
import app.model.Settings
import app.model.TaskStore
import br.com.zenteria.h6list.alarm.SafetyWorker
import br.com.zenteria.h6list.widget.TodayWidgetProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncTest {
    /**
     * Created in start() and stopped in stop(), so each test talks to its own server instance.
     */
    private lateinit var server: BackendServer

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    /**
     * SignIn.fresh() runs both before and after each test, so stored state from one test cannot
     * reach the next.
     */
    @After fun stop() { server.stop(); SignIn.fresh() }

    /** A task written on another device of the same account, with the given further fields. */
    private fun pushFromOtherDevice(token: String, id: String, title: String, vararg fields: Pair<String, Any>) {
        val now = System.currentTimeMillis()
        // createdAt and updatedAt share one timestamp, so the task reaches the server as new and
        // unedited.
        val task = JSONObject().put("id", id).put("title", title).put("createdAt", now).put("updatedAt", now)
        fields.forEach { task.put(it.first, it.second) }
        // The server's reply is not used; the call only stores the task under the other device's
        // token.
        SignIn.call(server, token, "sync", JSONObject().put("since", 0).put("tasks", JSONArray().put(task)))
    }

    private fun titlesOnServer(token: String): List<String> {
        // A "since" of 0 asks for every task of the account, not just recent changes, so any
        // earlier push is listed.
        val tasks = SignIn.call(server, token, "sync", JSONObject().put("since", 0)).getJSONArray("tasks")
        return (0 until tasks.length()).map { tasks.getJSONObject(it).getString("title") }
    }

    /**
     * Job 68: a local change is pushed to the server, and the answer brings the other device's tasks; as a local change
     * would, they redraw the widget (job 69: today's count) and move the next alarm (job 5; the summaries are off).
     */
    @Test
    fun syncPushesLocalChangesAndPullsRemoteOnes() {
        val other = SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        // With both summaries off, only task alarms are left to schedule.
        Settings.putBoolean("morningOverview", false)
        Settings.putBoolean("eveningReview", false)
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val widget = widgets.createWidget(TodayWidgetProvider::class.java, R.layout.widget_today)
        val today = DateUtils.startOfDay(System.currentTimeMillis())
        // Tomorrow at 06:05 in milliseconds. The quick-added task is due tomorrow at 09:00, which
        // is later, and REMOTE-1 has its alarm off, so the next alarm must be at vet.
        val vet = DateUtils.withTime(6, 5, DateUtils.addDays(1, today))
        pushFromOtherDevice(other, "REMOTE-1", "Pagar conta de luz", "due" to today, "alarmEnabled" to false)
        pushFromOtherDevice(other, "REMOTE-3", "Levar o cachorro ao veterinário", "due" to vet, "hasTime" to true)

        SignIn.quickAdd(ui, "comprar pão amanhã 9h")
        ui.waitUntil { "Comprar pão" in titlesOnServer(other) }
        ui.waitUntil { TaskStore.findTask("REMOTE-1")?.title == "Pagar conta de luz" }
        // Only REMOTE-1 is due today, since the other two tasks are due tomorrow, so the count is
        // 1.
        ui.waitUntil { widgets.getViewFor(widget).findViewById<TextView>(R.id.widget_title)?.text.toString() == "Hoje · 1" }
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        ui.waitUntil { alarms.peekNextScheduledAlarm()?.triggerAtMs == vet }
    }

    /** Job 10: the background safety work syncs a signed-in user: it brings a task made on another device. */
    @Test
    fun safetyWorkerSyncsWhenSignedIn() {
        val other = SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        pushFromOtherDevice(other, "REMOTE-2", "Levar o carro na revisão")

        val work = OneTimeWorkRequest.from(SafetyWorker::class.java)
        val manager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        manager.enqueue(work)
        // This uses a 30-second limit instead of the default, giving the worker time to run its
        // sync.
        ui.waitUntil(30_000) { manager.getWorkInfoById(work.id).get()?.state == WorkInfo.State.SUCCEEDED }
        ui.waitUntil { TaskStore.findTask("REMOTE-2")?.title == "Levar o carro na revisão" }
    }
}
