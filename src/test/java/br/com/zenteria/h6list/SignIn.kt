package br.com.zenteria.h6list

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.model.SessionManager
import app.model.SessionState
import app.model.SyncManager
import app.model.TaskStore
import app.onboarding.signIn
import app.screens.BrowseTab
import app.screens.DateRange
import app.screens.HomeNavigator
import java.net.BindException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer

/** Test helpers for jobs that need the backend stand-in and a signed-in user. */
object SignIn {
    /** The stand-in on the port of the app's base-URL setting; waits while another run holds the port. */
    fun startServer(): BackendServer {
        val port = URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return BackendServer(port).apply { start() }
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /** One call to the stand-in as another device would make it; returns the answer's fields. */
    fun call(server: BackendServer, token: String?, action: String, body: JSONObject = JSONObject()): JSONObject {
        val request = HttpRequest.newBuilder(URI(server.baseUrl()))
            .POST(HttpRequest.BodyPublishers.ofString(JSONObject().put("action", action).put("body", body).toString()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        val reply = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
        check(reply.statusCode() == 200) { "$action: ${reply.statusCode()} ${reply.body()}" }
        return JSONObject(reply.body())
    }

    /** An account made at the stand-in beforehand (as on another phone); returns its token there. */
    fun register(server: BackendServer, email: String, pin: String, name: String = "Ana Souza"): String =
        call(
            server, null, "register",
            JSONObject().put("name", name).put("email", email).put("whatsapp", "11987654321").put("pin", pin).put("avatar_color", "orange"),
        ).getString("token")

    /** MainActivity as the launcher opens it, frames coming with the clock (the welcome screen animates endlessly). */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Pair<MainActivity, UiDriver> =
        launch(Robolectric.buildActivity(MainActivity::class.java, intent))

    fun launch(controller: ActivityController<MainActivity>): Pair<MainActivity, UiDriver> {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = controller.setup().get()
        return activity to UiDriver(activity).apply { idle(500) }
    }

    /**
     * Logs in by e-mail and PIN through the sign-in flow's own call (AuthNavigator.signIn, what the PIN step of
     * "Continuar com e-mail" runs: the stand-in's login, then SessionManager.onLogin and the first full sync), and
     * waits for the signed-in home with that sync done. (AccountTest drives the e-mail and PIN steps themselves, job 12.)
     */
    fun logIn(activity: MainActivity, ui: UiDriver, email: String, pin: String) {
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf(false)
        App.scope.signIn(activity.window.decorView, pin, mutableStateOf(email), loading, error)
        ui.waitUntil { error.value != null || (SessionManager.session.value == SessionState.READY && !loading.value) }
        check(error.value == null) { "login refused: ${error.value}" }
        ui.waitUntil { TaskStore.lastSyncTime != 0L && !SyncManager.syncing.value }
        ui.idle(500)
    }

    /**
     * Robolectric keeps the app's singletons from one test to the next in the same JVM: a session, open sheets and
     * tasks left by an earlier test are cleared through the app's own logout; call it before and after a test.
     */
    fun fresh() {
        reviveUiDispatchers()
        endSync()
        if (App.ready && SessionManager.session.value != SessionState.SIGNED_OUT) SessionManager.logout()
        HomeNavigator.setItems(ArrayList())
        // The tabs, the browse path and the search text are a new process's again.
        HomeNavigator.daysFilter.value = BrowseTab.DAYS
        HomeNavigator.todayFilter.value = DateRange.TODAY
        HomeNavigator.memList.value = emptyList()
        HomeNavigator.searchQuery.value = null
        // App.onCreate finds the app set up by an earlier test and keeps that test's context (whose widget manager
        // this test's shadows don't see) and preferences (a setting one test changed would hold in the next): the
        // set-up runs again on this test's application.
        App.ready = false
        App.appInitializer.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Lets a running sync and the app's other running work (App.scope: a session refresh and its sync, as every start
     * brings) end: cut off with the test, a sync would stay "syncing" for the next test, and a refresh would answer there,
     * where the stand-in no longer knows its token (the 401 signs that test's user out).
     */
    private fun endSync() {
        val end = System.currentTimeMillis() + 10_000
        val work = App.scope.coroutineContext[Job]!!
        val looper = shadowOf(Looper.getMainLooper())
        while ((SyncManager.syncing.value || work.children.any { it.isActive }) && System.currentTimeMillis() < end) {
            // One task at a time (an earlier test's composition may keep posting work), the clock on while none is due.
            if (looper.isIdle) { SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 20); Thread.sleep(10) } else looper.runOneTask()
        }
    }

    /**
     * Compose's UI dispatchers are static and outlive a test, but Robolectric empties the main looper after each test;
     * a dispatch or frame they had scheduled is then lost while their "scheduled" flag stays set, so nothing would
     * recompose in later tests. This posts such a lost dispatch again (a spare one runs an empty queue).
     */
    private fun reviveUiDispatchers() {
        val cls = AndroidUiDispatcher::class.java
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val d = context[ContinuationInterceptor] as? AndroidUiDispatcher ?: continue
            synchronized(field("lock").get(d)!!) {
                val callback = field("dispatchCallback").get(d)
                if (field("scheduledTrampolineDispatch").getBoolean(d)) (field("handler").get(d) as Handler).post(callback as Runnable)
                if (field("scheduledFrameDispatch").getBoolean(d)) {
                    (field("choreographer").get(d) as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
                }
            }
        }
    }

    /** Adds a task through the quick-add sheet, as a person would: the "+" button, the text, "Adicionar". */
    fun quickAdd(ui: UiDriver, text: String) {
        val w = AllWindows(ui)
        ui.click("Adicionar tarefa")
        ui.waitUntil { w.shows("Mais opções") }
        w.type(text)
        w.click("Adicionar", exact = true)
        w.waitForText("Tarefa adicionada")
    }

    /** Opens Configurações as a person would: the Navegar tab, down to its last row. */
    fun openSettings(ui: UiDriver): AllWindows {
        val w = AllWindows(ui)
        ui.click("Navegar")
        w.waitForText("Minhas pastas")
        w.scrollTo("Configurações")
        w.click("Configurações")
        w.waitForText("Conta")
        return w
    }
}

/**
 * Reads and drives Compose content in every window of the app, not only the activity's: sheets (ModalBottomSheet)
 * and dialogs open windows of their own. [ui] runs the looper.
 */
class AllWindows(private val ui: UiDriver) {
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList()
    }

    private fun composeRoots(view: View, out: MutableList<ViewRootForTest>) {
        if (view is ViewRootForTest) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
    }

    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        val owners = mutableListOf<ViewRootForTest>()
        roots().forEach { composeRoots(it, owners) }
        owners.forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun label(n: SemanticsNode): String = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        n.config.getOrNull(SemanticsProperties.EditableText)?.text,
    ).joinToString(" ")

    fun text(): String = nodes().map(::label).filter { it.isNotBlank() }.joinToString("\n")

    fun shows(text: String): Boolean = nodes().any { text in label(it) }

    fun waitForText(text: String) = ui.waitUntil { shows(text) }

    private fun holds(n: SemanticsNode, text: String, exact: Boolean): Boolean =
        (if (exact) label(n) == text else text in label(n)) || n.children.any { holds(it, text, exact) }

    /** Clicks the clickable node that shows [text] (exactly, if [exact]) or holds a node that does. */
    fun click(text: String, exact: Boolean = false) {
        val target = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && holds(n, text, exact) }
            ?: error("nothing clickable shows \"$text\"; the screen shows:\n${text()}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle()
    }

    /** Scrolls the lists down until [text] shows (a lazy list holds only the rows in view). */
    fun scrollTo(text: String) {
        repeat(40) {
            if (shows(text)) return
            nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f) }
            ui.idle()
        }
        check(shows(text)) { "\"$text\" doesn't show; the screen shows:\n${text()}" }
    }

    /** Types [value] into the first text field on screen. */
    fun type(value: String) {
        val field = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no text field; the screen shows:\n${text()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ui.idle()
    }
}
