package br.com.zenteria.h6list

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.model.DateUtils
import app.model.Recurrence
import app.model.Settings
import app.model.SyncManager
import app.model.TaskStore
import app.screens.HomeNavigator
import app.screens.TaskDetail
import br.com.zenteria.h6list.alarm.AlarmActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class TaskSheetsTest {
    private lateinit var server: BackendServer
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private var ui: UiDriver? = null

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }

    /** A sync still on its way when a test ends would stay "syncing" for the next test: it is let finish first. */
    @After fun stop() { ui?.waitUntil { !SyncManager.syncing.value }; server.stop(); SignIn.fresh() }

    /**
     * Signed in on the Hoje tab with the folder "Casa" and, in it, the task "Regar plantas" due today, both made
     * beforehand on another phone (a sync of that account at the stand-in).
     */
    private fun signedInWithTask(before: (token: String) -> Unit = {}): Pair<UiDriver, AllWindows> {
        val token = SignIn.register(server, "ana@exemplo.com", "4826")
        before(token)
        val folder = JSONObject().put("id", "CASA").put("name", "Casa").put("color", "blue")
        val task = JSONObject().put("id", "REGAR").put("title", "Regar plantas").put("projectId", "CASA")
            .put("due", DateUtils.startOfDay(System.currentTimeMillis())).put("priority", 4)
        SignIn.call(server, token, "sync", JSONObject().put("since", 0).put("projects", JSONArray().put(folder)).put("tasks", JSONArray().put(task)))
        val (activity, ui) = SignIn.launch()
        this.ui = ui
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val w = AllWindows(ui)
        find(ui, w, "Regar plantas", SemanticsActions.OnLongClick)
        return ui to w
    }

    private fun shows(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { text in it } == true || n.children.any { shows(it, text) }

    /** The newest node that [action] applies to and that shows [text], once there is one. */
    private fun find(ui: UiDriver, w: AllWindows, text: String, action: SemanticsPropertyKey<*>): SemanticsNode {
        var found: SemanticsNode? = null
        runCatching { ui.waitUntil { found = w.nodes().lastOrNull { it.config.getOrNull(action) != null && shows(it, text) }; found != null } }
        return found ?: error("nothing shows \"$text\"; the windows show:\n${w.text()}")
    }

    /** Long-presses the row that shows [text], as a finger held on it. */
    private fun longPress(ui: UiDriver, w: AllWindows, text: String) {
        find(ui, w, text, SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!.invoke()
        ui.idle(500)
    }

    /** Taps [text] in the newest window (an open menu above the screen that may show the same word). */
    private fun tap(ui: UiDriver, w: AllWindows, text: String) {
        find(ui, w, text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle(500)
    }

    /** Types [value] into the newest text field (the page's field under its list, not the title above it). */
    private fun typeLast(ui: UiDriver, w: AllWindows, value: String) {
        w.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ui.idle(500)
    }

    /** Scrolls the newest list (the open page's) down, as a finger would, so that its lower rows are composed. */
    private fun scrollDown(ui: UiDriver, w: AllWindows) {
        w.nodes().last { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        ui.idle(500)
    }

    /**
     * Job 47: the long-press menu of a task row copies its text, moves it to Entrada, duplicates it (opening the
     * copy) and deletes it; the menu opens again on its main page after each action.
     */
    @Test
    fun longPressMenuCopiesMovesDuplicatesAndDeletes() {
        val (ui, w) = signedInWithTask()
        longPress(ui, w, "Regar plantas")
        tap(ui, w, "Copiar texto")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Regar plantas", clip.getItemAt(0).text.toString())

        longPress(ui, w, "Regar plantas")
        tap(ui, w, "Mover para")
        tap(ui, w, "Entrada")
        assertNull(TaskStore.findTask("REGAR")!!.projectId)

        longPress(ui, w, "Regar plantas")
        tap(ui, w, "Duplicar")
        val copy = TaskStore.openTasks().single { it.id != "REGAR" }
        assertEquals("Regar plantas", copy.title)
        assertEquals(TaskDetail(copy.id), HomeNavigator.items.value.last())
        tap(ui, w, "Fechar")

        longPress(ui, w, "Regar plantas")
        tap(ui, w, "Excluir")
        assertEquals(1, TaskStore.openTasks().size)
    }

    /** Job 47: the task page's ⋯ menu snoozes the task one hour and opens the alarm screen for it. */
    @Test
    fun taskPageMenuSnoozesAndOpensAlarmScreen() {
        val (ui, w) = signedInWithTask()
        tap(ui, w, "Regar plantas")
        tap(ui, w, "Mais opções")
        tap(ui, w, "Adiar 1 hora")
        val snoozed = TaskStore.findTask("REGAR")!!.snoozedUntil!!
        assertTrue(snoozed - System.currentTimeMillis() in 59 * 60_000L..60 * 60_000L)

        tap(ui, w, "Mais opções")
        tap(ui, w, "Abrir tela de alarme")
        val started = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, started.component!!.className)
        assertEquals("REGAR", started.getStringExtra("taskId"))
    }

    /** Job 43: the long-press menu's "Prioridade" page sets the task's priority (here P1). */
    @Test
    fun priorityPageSetsPriority() {
        val (ui, w) = signedInWithTask()
        longPress(ui, w, "Regar plantas")
        tap(ui, w, "Prioridade")
        tap(ui, w, "Prioridade 1")
        assertEquals(1, TaskStore.findTask("REGAR")!!.priority)
    }

    /** Job 44: on the task page "Adicionar subtarefa" adds the typed subtask, its circle completes it (kept on repeat with "Redefinir subtarefas" off), its title renames it. */
    @Test
    fun subtasksAreAddedCompletedAndRenamed() {
        val (ui, w) = signedInWithTask()
        tap(ui, w, "Regar plantas")
        tap(ui, w, "Adicionar subtarefa")
        typeLast(ui, w, "Comprar adubo")
        tap(ui, w, "Enviar")
        assertEquals(listOf("Comprar adubo"), TaskStore.findTask("REGAR")!!.subtasks.map { it.title })

        scrollDown(ui, w)
        val title = find(ui, w, "Comprar adubo", SemanticsActions.OnClick)
        val row = title.parent!!.children
        row[row.indexOfFirst { it.id == title.id } - 1].config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle(500)
        assertTrue(TaskStore.findTask("REGAR")!!.subtasks.single().done)
        // With "Redefinir subtarefas" off, a repeating task keeps its done subtasks for the next date.
        Settings.putBoolean("resetSubtasks", false)
        TaskStore.updateTask("REGAR") { it.copy(recurrence = Recurrence("weekly", 1, emptyList(), null)) }
        TaskStore.completeTaskById("REGAR")
        assertTrue(TaskStore.findTask("REGAR")!!.subtasks.single().done)

        tap(ui, w, "Comprar adubo")
        typeLast(ui, w, "Comprar adubo orgânico")
        tap(ui, w, "Enviar")
        assertEquals("Comprar adubo orgânico", TaskStore.findTask("REGAR")!!.subtasks.single().title)
    }

    /** Job 42: "/mercado" in quick add labels the new task; on a task's page "Etiquetas" adds a typed label. */
    @Test
    fun labelsFromQuickAddAndTheLabelsSheet() {
        val (ui, w) = signedInWithTask()
        SignIn.quickAdd(ui, "comprar leite /mercado")
        assertEquals(listOf("mercado"), TaskStore.openTasks().single { it.id != "REGAR" }.labels)

        tap(ui, w, "Regar plantas")
        tap(ui, w, "Etiquetas")
        typeLast(ui, w, "jardim")
        tap(ui, w, "Criar")
        assertEquals(listOf("jardim"), TaskStore.findTask("REGAR")!!.labels)
    }

    /** Job 45: a comment typed under a task's page is added to the task and shown on the page. */
    @Test
    fun commentIsAddedAndShown() {
        val (ui, w) = signedInWithTask()
        tap(ui, w, "Regar plantas")
        typeLast(ui, w, "Usar o regador azul")
        tap(ui, w, "Enviar")
        assertEquals(listOf("Usar o regador azul"), TaskStore.findTask("REGAR")!!.comments.map { it.text })
        scrollDown(ui, w)
        find(ui, w, "Usar o regador azul", SemanticsActions.OnLongClick)
    }

    /**
     * Job 46: on the task page "Fazer junto com amigos" lists the user's friends; ticking one shares the task with her:
     * her sync at the stand-in brings it, and her completion comes back (completedBy).
     */
    @Test
    fun taskIsDoneTogetherWithAFriend() {
        var bia = 0
        var biaToken = ""
        val (ui, w) = signedInWithTask { ana ->
            biaToken = SignIn.register(server, "bia@exemplo.com", "1357", "Bia Lima")
            bia = SignIn.call(server, biaToken, "me").getJSONObject("user").getInt("id")
            val anaId = SignIn.call(server, ana, "me").getJSONObject("user").getInt("id")
            SignIn.call(server, ana, "friends_invite", JSONObject().put("user_id", bia))
            SignIn.call(server, biaToken, "friends_invite", JSONObject().put("user_id", anaId))
        }
        tap(ui, w, "Regar plantas")
        tap(ui, w, "Fazer junto com amigos")
        tap(ui, w, "Bia Lima")
        assertEquals(listOf(bia), TaskStore.findTask("REGAR")!!.people)
        fun biaSync(tasks: JSONArray = JSONArray()) = SignIn.call(server, biaToken, "sync", JSONObject().put("since", 0).put("tasks", tasks))
            .getJSONArray("tasks").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        ui.waitUntil { !SyncManager.syncing.value && biaSync().any { it.getString("id") == "REGAR" } }
        biaSync(JSONArray().put(biaSync().single().put("completed", true).put("completedBy", bia)))
        SyncManager.startSync(0L)
        ui.waitUntil { TaskStore.findTask("REGAR")?.completedBy == bia }
    }
}
