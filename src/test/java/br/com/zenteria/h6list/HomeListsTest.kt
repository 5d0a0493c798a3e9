package br.com.zenteria.h6list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.Settings
import app.model.TaskStore
import app.screens.HomeNavigator
import home.EmptyItem
import android.os.SystemClock
import android.view.MotionEvent
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
class HomeListsTest {
    private lateinit var server: BackendServer

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun stop() { server.stop(); SignIn.fresh() }

    /**
     * Job 23: tasks added on Hoje are listed there under the "Digite como você fala" tip; a swipe to the right
     * ("Concluir") completes one, the circle the other, and the day then shows "Tudo feito por hoje!". On Entrada a
     * swipe on the row that took a completed task's place completes the task it shows.
     */
    @Test
    fun todayListCompletesTasksBySwipeAndCircle() {
        val ui = signedIn("hoje@exemplo.com")
        ui.waitForText("Seu dia está livre")
        SignIn.quickAdd(ui, "Regar as plantas")
        SignIn.quickAdd(ui, "Lavar o carro")
        ui.waitForText("Lavar o carro")
        ui.waitForText("Digite como você fala")
        swipeRight(ui, "Lavar o carro")
        ui.waitUntil { TaskStore.activeTasks().single { it.title == "Lavar o carro" }.completed }
        tapIn(ui, "Regar as plantas", null)
        ui.waitForText("Tudo feito por hoje!")
        assertTrue(TaskStore.activeTasks().all { it.completed })
        ui.click("Entrada")
        SignIn.quickAdd(ui, "Trocar filtro de água")
        SignIn.quickAdd(ui, "Separar recicláveis")
        tapIn(ui, "Trocar filtro de água", null)
        ui.waitUntil { "Trocar filtro de água" !in ui.text() }
        swipeRight(ui, "Separar recicláveis")
        assertTrue(TaskStore.activeTasks().all { it.completed })
    }

    /**
     * Job 26: folders made on another device are listed on Navegar (its "Entrada" row opens the inbox page) and on
     * Pastas, where the search box filters them, "Descer" reorders them and "Arquivar"/"Restaurar" move one between
     * the active and archived tabs.
     */
    @Test
    fun foldersListSearchesReordersAndArchives() {
        val ui = signedIn("pastas@exemplo.com", JSONObject().put("projects", JSONArray().put(folder("F1", "Casa", 1.0)).put(folder("F2", "Trabalho", 2.0))))
        ui.click("Navegar")
        ui.waitForText("Minhas pastas")
        ui.waitForText("Trabalho")
        ui.click("Entrada")
        ui.waitUntil { HomeNavigator.memList.value.lastOrNull() is EmptyItem }
        AllWindows(ui).click("Pastas", exact = true)
        ui.waitForText("Pastas ativas")
        ui.type("trab")
        ui.waitUntil { "Casa" !in ui.text() }
        ui.type("")
        ui.waitForText("Casa")
        tapIn(ui, "Casa", "Descer")
        assertEquals(listOf("Trabalho", "Casa"), TaskStore.activeProjects().map { it.name })
        tapIn(ui, "Casa", "Arquivar")
        assertTrue(TaskStore.findProject("F1")!!.archived)
        ui.waitUntil { "Casa" !in ui.text() }
        ui.click("Arquivados")
        tapIn(ui, "Casa", "Restaurar")
        assertFalse(TaskStore.findProject("F1")!!.archived)
    }

    /** Job 32: Buscar finds a text in a task's title, description, labels, folder, subtasks and comments, and nothing else. */
    @Test
    fun searchLooksInEveryPartOfATask() {
        val now = System.currentTimeMillis()
        val tasks = JSONArray()
            .put(task("T1", "Ver a lua"))
            .put(task("T2", "Astronomia").put("notes", "fase da lua"))
            .put(task("T3", "Fotos").put("labels", JSONArray().put("lua")))
            .put(task("T4", "Reservar hotel").put("projectId", "F1"))
            .put(task("T5", "Compras").put("subtasks", JSONArray().put(JSONObject().put("id", "S1").put("title", "lua de papel").put("done", false))))
            .put(task("T6", "Observar").put("comments", JSONArray().put(JSONObject().put("id", "C1").put("text", "lua cheia").put("date", now))))
            .put(task("T7", "Pagar aluguel"))
        val ui = signedIn("busca@exemplo.com", JSONObject().put("projects", JSONArray().put(folder("F1", "Lua de mel", 1.0))).put("tasks", tasks))
        ui.click("Navegar")
        ui.click("Buscar")
        ui.waitForText("Encontre qualquer coisa")
        ui.type("lua")
        for (title in listOf("Ver a lua", "Astronomia", "Fotos", "Reservar hotel", "Compras", "Observar")) ui.waitForText(title)
        assertFalse("Pagar aluguel" in ui.text())
    }

    /**
     * Job 33: "Filtros e etiquetas" lists the smart filters and the labels; "Prioridade 1" opens the page of the
     * priority-1 tasks only, and a label ("contas") the page of the tasks carrying it only ("/contas").
     */
    @Test
    fun smartFilterPageListsItsTasks() {
        val tasks = JSONArray().put(task("T1", "Pagar imposto").put("priority", 1).put("labels", JSONArray().put("contas")))
            .put(task("T2", "Ler livro").put("priority", 4).put("labels", JSONArray().put("lazer")))
        val ui = signedIn("filtros@exemplo.com", JSONObject().put("tasks", tasks))
        ui.click("Navegar")
        ui.click("Filtros e etiquetas")
        ui.waitForText("Próximos 7 dias")
        ui.click("Prioridade 1")
        ui.waitForText("Pagar imposto")
        assertFalse("Ler livro" in ui.text())
        ui.click("Voltar")
        ui.click("contas")
        ui.waitForText("/contas")
        ui.waitForText("Pagar imposto")
        assertFalse("Ler livro" in ui.text())
    }

    /**
     * Job 34: a folder's view options sheet ("Mostrar") sets the sort ("Nome") and the folder's list follows it; its
     * label and priority filters leave only the matching tasks until "Limpar filtros"; "Mostrar concluídas" in the
     * folder's menu brings back the done tasks.
     */
    @Test
    fun sortSheetReordersAFolderList() {
        val tasks = JSONArray().put(task("T1", "Banana").put("projectId", "F1").put("order", 1.0).put("priority", 1).put("labels", JSONArray().put("doce")))
            .put(task("T2", "Abacate").put("projectId", "F1").put("order", 2.0))
            .put(task("T3", "Caqui").put("projectId", "F1").put("completed", true))
            .put(task("T4", "Damasco").put("projectId", "F1").put("order", 3.0).put("labels", JSONArray().put("doce")))
        val ui = signedIn("ordem@exemplo.com", JSONObject().put("projects", JSONArray().put(folder("F1", "Feira", 1.0))).put("tasks", tasks))
        ui.click("Navegar")
        ui.click("Feira")
        ui.waitForText("Abacate")
        assertTrue(ui.text().indexOf("Banana") < ui.text().indexOf("Abacate"))
        val w = AllWindows(ui)
        ui.click("Opções de visualização")
        w.waitForText("Data de criação")
        w.click("Nome", exact = true)
        assertEquals("name", Settings.getString("sortMode", "smart"))
        ui.waitUntil { ui.text().indexOf("Abacate") < ui.text().indexOf("Banana") }
        assertFalse("Caqui" in ui.text())
        w.click("Etiqueta", exact = true)
        w.click("/doce", exact = true)
        ui.waitUntil { "Abacate" !in ui.text() }
        assertTrue("Damasco" in ui.text())
        w.click("Todas", exact = true) // the priority filter's field, the only one still on "Todas"
        w.click("Prioridade 1", exact = true)
        ui.waitUntil { "Damasco" !in ui.text() }
        assertTrue("Banana" in ui.text())
        w.click("Limpar filtros")
        ui.waitForText("Abacate")
        ui.waitForText("Damasco")
        w.click("Fechar", exact = true)
        ui.click("Mais opções")
        w.click("Mostrar concluídas")
        ui.waitForText("Caqui")
    }

    // Signs in an account whose other device has already sent [seed] (tasks, projects) to the stand-in.
    private fun signedIn(email: String, seed: JSONObject? = null): UiDriver {
        val token = SignIn.register(server, email, "4826")
        if (seed != null) SignIn.call(server, token, "sync", seed.put("since", 0))
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, email, "4826")
        this.activity = activity
        return ui
    }

    private lateinit var activity: MainActivity

    private fun task(id: String, title: String): JSONObject {
        val now = System.currentTimeMillis()
        return JSONObject().put("id", id).put("title", title).put("createdAt", now).put("updatedAt", now)
    }

    private fun folder(id: String, name: String, order: Double): JSONObject {
        val now = System.currentTimeMillis()
        return JSONObject().put("id", id).put("name", name).put("color", "azul").put("order", order).put("createdAt", now).put("updatedAt", now)
    }

    // The innermost clickable node that shows [text] and holds buttons of its own: a task's or a folder's row.
    private fun row(ui: UiDriver, text: String): SemanticsNode =
        ui.nodes().filter { clickable(it) && holds(it, text) }.lastOrNull { r -> below(r).any(::clickable) }
            ?: error("no row shows \"$text\"; the screen shows:\n${ui.text()}")

    // Taps, in the row that shows [text], the button labelled [action] (null: the row's first button, a task's circle).
    private fun tapIn(ui: UiDriver, text: String, action: String?) {
        val target = below(row(ui, text)).firstOrNull { clickable(it) && (action == null || holds(it, action)) }
            ?: error("no \"$action\" in the row \"$text\"; the screen shows:\n${ui.text()}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle()
    }

    // Drags the row that shows [text] to the right with a finger, as a person swipes it.
    private fun swipeRight(ui: UiDriver, text: String) {
        val b = row(ui, text).boundsInWindow
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val e = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, b.center.y, 0)
            activity.window.decorView.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, b.left + 10)
        for (i in 1..10) { ui.idle(16); send(MotionEvent.ACTION_MOVE, b.left + 10 + i * b.width * 0.07f) }
        send(MotionEvent.ACTION_UP, b.left + 10 + b.width * 0.7f)
        ui.idle(1000)
    }

    private fun label(n: SemanticsNode): String = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
    ).joinToString(" ")

    private fun holds(n: SemanticsNode, text: String): Boolean = text in label(n) || n.children.any { holds(it, text) }

    private fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null

    private fun below(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + below(it) }
}
