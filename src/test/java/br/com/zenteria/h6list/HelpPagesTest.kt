package br.com.zenteria.h6list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.model.DateUtils
import app.model.TaskStore
import app.screens.HomeNavigator
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/** The browse menu's and the settings' own pages: templates, help, about, feedback, donation, backup export. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class HelpPagesTest {
    private lateinit var server: BackendServer

    @Before fun setUp() { fresh(); server = SignIn.startServer() }
    @After fun tearDown() { fresh(); server.stop() }

    /** SignIn.fresh, and the browse path emptied: a page left open there would show again at the next sign-in. */
    private fun fresh() { SignIn.fresh(); HomeNavigator.memList.value = emptyList() }

    private lateinit var activity: MainActivity
    private lateinit var token: String

    /** Signs in as ana@exemplo.com and opens the Navegar tab. */
    private fun browse(): UiDriver {
        token = SignIn.register(server, "ana@exemplo.com", "4826")
        val (main, ui) = SignIn.launch()
        activity = main
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        ui.click("Navegar")
        return ui
    }

    /** Signs in and opens Navegar → Configurações. */
    private fun settings(): AllWindows {
        val w = AllWindows(browse())
        w.click("Configurações")
        w.waitForText("Logado como")
        return w
    }

    /** Types [value] into the [index]th text field of any window. */
    private fun AllWindows.typeAt(index: Int, value: String, ui: UiDriver) {
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ui.idle()
    }

    /** Whether a text of any window is exactly [text] (not only part of a longer one, such as the typed line). */
    private fun AllWindows.showsExactly(text: String) =
        nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** Clicks the last clickable node that holds the exact text [text] (a button below a tab of the same name). */
    private fun AllWindows.clickLast(text: String, ui: UiDriver) {
        fun holds(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || n.children.any(::holds)
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle()
    }

    /** Answers the document picker the export started with a document of ours; returns what was written to it. */
    private fun answerCreateDocument(name: String, ui: UiDriver): String {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals(name, request.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = File.createTempFile("export", name)
        val document = Uri.parse("content://documents/$name")
        shadowOf(activity.contentResolver).registerOutputStream(document, FileOutputStream(file))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(document))
        ui.idle()
        return file.readText()
    }

    /** Job 56: "Navegar por modelos" lists the templates; one previews its parsed lines and "Usar este modelo" makes its folder and tasks. */
    @Test
    fun templatePreviewAndUse() {
        val ui = browse()
        val w = AllWindows(ui)
        w.click("Navegar por modelos")
        // "todo dia às 6h30" is next due today until 06:30, then tomorrow: the word for the moment the preview opened.
        fun dayWord(at: Long) = if (at <= DateUtils.withTime(6, 30, DateUtils.startOfDay(at))) "Hoje" else "Amanhã"
        val opening = System.currentTimeMillis()
        w.click("Rotina matinal")
        w.waitForText("06:30 · Todo dia")
        val words = setOf(dayWord(opening), dayWord(System.currentTimeMillis()))
        assertTrue(w.text(), words.any { w.shows("$it 06:30 · Todo dia") })
        w.click("Usar este modelo")
        val folder = TaskStore.projects.single { it.name == "Rotina matinal" }
        assertEquals(4, TaskStore.activeTasks().count { it.projectId == folder.id })
        ui.waitForText("Beber um copo de água")
    }

    /** Job 67: "Exportar backup (JSON)" and "Exportar planilha (CSV)" write the tasks to the document the picker returns. */
    @Test
    fun exportBackupJsonAndCsv() {
        val ui = browse()
        SignIn.quickAdd(ui, "comprar pão amanhã 9h")
        val w = AllWindows(ui)
        w.click("Configurações")
        w.click("Exportar backup (JSON)")
        val json = JSONObject(answerCreateDocument("h6list-backup.json", ui))
        assertEquals("Comprar pão", json.getJSONArray("tasks").getJSONObject(0).getString("title"))
        w.waitForText("Backup exportado")

        w.click("Exportar planilha (CSV)")
        val csv = answerCreateDocument("h6list-tarefas.csv", ui).lines()
        assertEquals("\uFEFFTítulo;Pasta;Vencimento;Hora;Repetição;Prioridade;Etiquetas;Concluída;Descrição", csv[0])
        assertTrue(csv[1], csv[1].startsWith("\"Comprar pão\";\"Entrada\";"))
        w.waitForText("Planilha exportada")
    }

    /** Job 65: the feedback form sends a report (feedback_send) and "Meus envios" lists it back. */
    @Test
    fun sendFeedbackAndListIt() {
        val ui = browse()
        val w = AllWindows(ui)
        w.click("Comunicar bug ou sugerir melhoria")
        w.waitForText("Meus envios")
        w.typeAt(0, "Som do alarme", ui)
        w.typeAt(1, "O alarme não toca no modo silencioso", ui)
        w.clickLast("Enviar", ui)
        w.waitForText("Recebemos!")
        val sent = SignIn.call(server, token, "feedback_mine").getJSONArray("items").getJSONObject(0)
        assertEquals("bug", sent.getString("kind"))
        assertEquals("O alarme não toca no modo silencioso", sent.getString("message"))
        w.click("Meus envios")
        w.waitForText("Som do alarme")
    }

    /** Job 66: Ajuda → "Fazer uma doação" (beside job 65's row): an amount opens the stand-in's payment link; paid, the total shows. */
    @Test
    fun donateAndSeeTheTotal() {
        val ui = browse()
        val w = AllWindows(ui)
        w.click("Configurações")
        w.click("Ajuda", exact = true)
        w.click("Fazer uma doação")
        w.click("R$ 10")
        ui.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val link = shadowOf(activity).nextStartedActivity.data.toString()
        assertTrue(link, link.startsWith("http://127.0.0.1:") && link.endsWith("amount=10.00"))
        (URL(link).openConnection() as HttpURLConnection).run { requestMethod = "POST"; assertEquals(200, responseCode) }
        // The link opens and the page closes in one task, but the page leaves the screen only at the next frame.
        ui.waitUntil { !w.shows("Apoie o H6LIST") }
        w.click("Fazer uma doação")
        w.waitForText("Você já doou 1 vez, R$ 10,00 no total. Obrigado!")
    }

    /** Job 62: Configurações → "Assistente e atalhos" shows the shortcuts, widgets and what to say. */
    @Test
    fun assistantAndShortcutsPage() {
        val w = settings()
        w.click("Assistente e atalhos")
        w.waitForText("“Academia toda segunda, quarta e sexta às 7h”")
    }

    /** Job 64: Configurações → Ajuda opens a new e-mail in the mail app; Sobre shows the version; Novidades the highlights. */
    @Test
    fun helpAboutAndNews() {
        val w = settings()
        w.click("Ajuda", exact = true)
        w.click("Enviar e-mail")
        assertEquals(Uri.parse("mailto:"), shadowOf(activity).nextStartedActivity.data)
        w.click("Voltar")
        w.click("Sobre", exact = true)
        w.waitForText("Versão 1.0")
        w.click("Voltar")
        w.click("Novidades", exact = true)
        w.waitForText("Alarme em tela cheia")
    }

    /** Job 63: Geral → "Experimentar o reconhecimento" parses the typed text live; Lembretes names each reminder. */
    @Test
    fun tryTheParser() {
        val w = settings()
        w.click("Geral")
        w.click("Experimentar o reconhecimento")
        w.waitForText("#Casa")
        w.type("Ligar para o dentista amanhã às 10h p2")
        w.waitForText("Amanhã 10:00")
        assertTrue(w.showsExactly("Ligar para o dentista"))
        assertTrue(w.showsExactly("P2"))
        w.type("Academia segunda e quarta 7h me lembre 30 min antes")
        assertTrue(w.showsExactly("30 min antes"))
    }
}
