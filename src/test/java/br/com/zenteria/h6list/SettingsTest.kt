package br.com.zenteria.h6list

import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.DateUtils
import app.model.Settings
import app.model.TaskItem
import app.model.TaskStore
import app.screens.BrowseTab
import app.screens.HomeNavigator
import app.screens.buildColorScheme
import androidx.compose.ui.graphics.toArgb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToneGenerator
import server.BackendServer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity

    @Before fun setUp() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun tearDown() { SignIn.fresh(); server.stop() }

    private fun label(n: SemanticsNode): String = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
    ).joinToString(" ")

    private fun holds(n: SemanticsNode, text: String): Boolean = label(n) == text || n.children.any { holds(it, text) }

    /** Taps the last clickable node holding [text] exactly: the open sheet or menu is the newest window. */
    private fun tap(ui: UiDriver, w: AllWindows, text: String) {
        val target = w.nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, text) }
            ?: error("nothing clickable shows \"$text\"; the screen shows:\n${w.text()}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle(500)
    }

    /** Signed in, opens Navegar → Configurações (the browse home is a lazy list: scrolled until the row shows). */
    private fun openSettings(): Pair<UiDriver, AllWindows> {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (launched, ui) = SignIn.launch()
        activity = launched
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val w = SignIn.openSettings(ui)
        w.waitForText("Logado como")
        return ui to w
    }

    /** Job 50: the settings main page shows its sections and the account; each row opens its page, back returns, ✓ closes. */
    @Test
    fun settingsMainRoutesToPages() {
        val (ui, w) = openSettings()
        assertTrue(w.shows("PERSONALIZAÇÃO") && w.shows("PRODUTIVIDADE") && w.shows("DADOS"))
        assertTrue(w.shows("Logado como: ana@exemplo.com"))
        for ((row, shows) in listOf("Tema" to "Aparência", "Página inicial" to "Vale a partir da próxima vez", "Produtividade" to "Dias de folga")) {
            tap(ui, w, row)
            w.waitForText(shows)
            tap(ui, w, "Voltar")
            w.waitForText("Logado como")
        }
        tap(ui, w, "Concluído")
        ui.waitUntil { HomeNavigator.items.value.isEmpty() && !w.shows("Logado como") }
    }

    /** Job 53: "Página inicial" stores homeTab, and the next launch opens on that tab. */
    @Test
    fun homeTabChoiceOpensNextLaunch() {
        val (ui, w) = openSettings()
        tap(ui, w, "Página inicial")
        w.waitForText("Vale a partir da próxima vez")
        tap(ui, w, "Entrada")
        assertEquals("inbox", Settings.getString("homeTab", "today"))
        val (_, ui2) = SignIn.launch()
        ui2.waitUntil { HomeNavigator.daysFlow.value == BrowseTab.INBOX }
        ui2.waitForText("Capture agora, organize depois")
    }

    /** Job 51: Tema: the appearance and the theme card are stored and the app redraws in them. */
    @Test
    fun themeAndAppearanceApply() {
        val (ui, w) = openSettings()
        tap(ui, w, "Tema")
        w.waitForText("Aparência")
        tap(ui, w, "Aparência")
        tap(ui, w, "Claro")
        tap(ui, w, "Oceano")
        assertEquals("claro", Settings.getString("appearance", "escuro"))
        assertEquals("azul", Settings.getString("theme", "laranja"))
        tap(ui, w, "Voltar")
        w.waitForText("Oceano")
        ui.idle(500)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val expected = buildColorScheme("azul", false).background
        assertEquals(Integer.toHexString(expected.toArgb()), Integer.toHexString(bitmap.getPixel(3, bitmap.height / 2)))
    }

    /** Job 52: Ícone do app: the picked icon's launcher alias is enabled, the others disabled, and appIcon stored. */
    @Test
    fun appIconSwitchesLauncherAlias() {
        val (ui, w) = openSettings()
        tap(ui, w, "Ícone do app")
        w.waitForText("O ícone novo aparece")
        tap(ui, w, "Laranja")
        assertEquals("orange", Settings.getString("appIcon", "default"))
        val pm = RuntimeEnvironment.getApplication().packageManager
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName("br.com.zenteria.h6list", "br.com.zenteria.h6list.$alias"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("IconOrange"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("IconDefault"))
    }

    /** Job 54: Geral: date detection off keeps quick add's text whole; the week start (shown on its row) and swipe actions are stored; the completion sound follows its switch. */
    @Test
    fun generalSettingsApply() {
        val (ui, w) = openSettings()
        tap(ui, w, "Geral")
        w.waitForText("OPÇÕES DE DESLIZAR")
        tap(ui, w, "Detectar datas em tarefas")
        assertFalse(Settings.getBoolean("smartDetect", true))
        tap(ui, w, "Som de tarefa concluída")
        tap(ui, w, "Iniciar a semana em")
        tap(ui, w, "Segunda-feira")
        assertEquals(2, Settings.getInt("weekStart", 1))
        assertTrue(w.nodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, "Iniciar a semana em") && holds(it, "Segunda-feira") })
        assertEquals(2, DateUtils.firstDayOfWeek)
        tap(ui, w, "Deslizar para a direita")
        tap(ui, w, "Excluir")
        assertEquals("delete", Settings.getString("swipeRight", "complete"))
        tap(ui, w, "Concluído")
        ui.waitUntil { HomeNavigator.items.value.isEmpty() }
        SignIn.quickAdd(ui, "comprar pão amanhã")
        val task = TaskStore.openTasks().single()
        assertEquals("comprar pão amanhã", task.title)
        assertNull(task.due)
        TaskStore.completeTaskById(task.id)
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
        Settings.putBoolean("completeSound", true)
        TaskStore.toggleTaskCompletion(task.id); TaskStore.toggleTaskCompletion(task.id)
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
    }

    /** Job 55: Adição rápida: moving and adding chips stores quickAddChips, and quick add shows the added chip (an icon alone with names off). */
    @Test
    fun quickAddChipsReorderAndAdd() {
        val (ui, w) = openSettings()
        tap(ui, w, "Adição rápida")
        w.waitForText("MAIS AÇÕES")
        w.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, "Descer") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle(500)
        tap(ui, w, "Prazo")
        assertEquals(listOf("date", "project", "priority", "reminders", "labels", "deadline"), Settings.getStringList("quickAddChips", emptyList()))
        tap(ui, w, "Mostrar nome das ações")
        tap(ui, w, "Concluído")
        ui.waitUntil { HomeNavigator.items.value.isEmpty() }
        ui.click("Adicionar tarefa")
        w.waitForText("Mais opções")
        assertTrue(w.shows("Prazo"))
        assertFalse(w.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Prazo" } == true })
    }

    /**
     * Job 57: Produtividade: the goal counter, a day off (Sunday no longer off; Saturday and Sunday by default) and vacation mode
     * are stored; the completion that reaches the daily goal is celebrated only while "Comemorações de metas" is on; the daily
     * streak on "Relatórios e produtividade" passes over a day off.
     */
    @Test
    fun productivityGoalsDaysOffVacation() {
        val (ui, w) = openSettings()
        tap(ui, w, "Produtividade")
        w.waitForText("Dias de folga")
        tap(ui, w, "+")
        assertEquals(35, Settings.getInt("weeklyGoal", 30))
        tap(ui, w, "Domingo")
        assertEquals(listOf(7), Settings.daysOff)
        tap(ui, w, "Modo férias")
        assertTrue(Settings.getBoolean("vacationMode", false))
        w.waitForText("Objetivo semanal: 35")
        tap(ui, w, "Modo férias") // off again: vacation mode holds back the celebration
        fun complete() = TaskItem(due = null, hasTime = false).also { TaskStore.addTask(it); TaskStore.completeTaskById(it.id) }
        Settings.putInt("dailyGoal", 2)
        complete(); complete()
        w.waitForText("Meta diária alcançada: 2 tarefas!")
        tap(ui, w, "Comemorações de metas")
        Settings.putInt("dailyGoal", 3)
        complete()
        ui.idle(2000)
        assertFalse(w.shows("Meta diária alcançada: 3"))
        // Today and two days ago met the goal; yesterday, a day off, neither adds nor breaks.
        repeat(3) { TaskStore.addTask(TaskItem(due = null, hasTime = false, completed = true, completedAt = DateUtils.addDays(-2, System.currentTimeMillis()))) }
        Settings.putIntList("daysOff", listOf(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.get(Calendar.DAY_OF_WEEK)))
        tap(ui, w, "Concluído")
        tap(ui, w, "Hoje")
        tap(ui, w, "Navegar")
        w.scrollTo("Relatórios e produtividade")
        w.click("Relatórios e produtividade")
        w.waitForText("Sequência diária: 2 dias")
    }
}
