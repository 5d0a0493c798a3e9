/*
 * Signs in against an in-process backend, then checks that launcher shortcuts are published and
 * that a widget placed through Robolectric's shadow AppWidgetManager follows the task list. The
 * server is started by SignIn in start and stopped in stop, with SignIn.fresh run around both. The
 * test quick-adds two tasks, polls the widget's title, row and alarm text, and clicks the row's
 * done view. It then waits for the empty state, feeds the "new_task" shortcut's intent to
 * MainActivity.handleIntent and waits for "Mais opções" to show.
 */
package br.com.zenteria.h6list

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.TaskStore
import br.com.zenteria.h6list.widget.TodayWidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class WidgetTest {
    private lateinit var server: BackendServer
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun stop() { server.stop(); SignIn.fresh() }

    /**
     * Job 69: sign-in publishes the launcher shortcuts, whose "Nova tarefa" opens quick add; the placed widget "Hoje e
     * Próximo alarme" shows today's tasks and the next alarm; completing a task from its circle brings it up to date.
     */
    @Test
    fun widgetFollowsTasksAndShortcutsArePublished() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        ui.waitUntil { shortcuts.dynamicShortcuts.isNotEmpty() }
        assertEquals(setOf("Nova tarefa", "Ditar tarefa", "Hoje", "Em breve"), shortcuts.dynamicShortcuts.map { it.shortLabel.toString() }.toSet())
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(TodayWidgetProvider::class.java, R.layout.widget_today)
        SignIn.quickAdd(ui, "pagar conta hoje")
        SignIn.quickAdd(ui, "dentista amanhã 9h")
        // The root defaults to widgets.getViewFor(id) on every call, so each poll inside waitUntil
        // reads the widget as currently rendered; the !! fails the test on an id that is not
        // found.
        fun <V : View> view(res: Int, root: View = widgets.getViewFor(id)): V = root.findViewById<V>(res)!!
        fun text(res: Int) = view<TextView>(res).text.toString()
        // The title must count exactly one task and the list hold one row: only the first
        // quick-added task is for today, while the second one's 9h time is what the alarm line
        // must show.
        ui.waitUntil { text(R.id.widget_title) == "Hoje · 1" && view<ViewGroup>(R.id.widget_tasks).childCount == 1 }
        val rows = view<ViewGroup>(R.id.widget_tasks)
        assertEquals("Pagar conta", view<TextView>(R.id.widget_task_title, rows.getChildAt(0)).text.toString())
        val alarm = text(R.id.widget_alarm)
        // The alarm text is the assertion message, so a failure prints what the widget actually
        // shows.
        assertTrue(alarm, alarm.startsWith("Próximo alarme: ") && "09:00" in alarm)

        view<View>(R.id.widget_task_done, rows.getChildAt(0)).performClick()
        // The store is checked first, then the widget, so a failure tells whether the click did
        // not complete the task or the widget was not redrawn.
        ui.waitUntil { TaskStore.tasksForDay(0, System.currentTimeMillis(), false).isEmpty() }
        ui.waitUntil { text(R.id.widget_title) == "Hoje" && view<View>(R.id.widget_empty).visibility == View.VISIBLE }
        // "Nova tarefa" opens quick add in the app.
        MainActivity.handleIntent(shortcuts.dynamicShortcuts.single { it.id == "new_task" }.intent)
        ui.waitUntil { AllWindows(ui).shows("Mais opções") }
    }
}
