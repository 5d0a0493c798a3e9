package br.com.zenteria.h6list

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.model.DateLabels
import app.model.DateUtils
import app.model.TaskStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskEditTest {
    private lateinit var server: BackendServer

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun stop() { server.stop(); SignIn.fresh() }

    /** Signed in, on the Entrada tab. */
    private fun signedIn(): Pair<MainActivity, UiDriver> {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        ui.click("Entrada")
        return activity to ui
    }

    /** Signed in, one task added through quick add and its detail sheet opened by tapping it on the Entrada tab. */
    private fun openTask(text: String, title: String): Pair<UiDriver, AllWindows> {
        val (_, ui) = signedIn()
        SignIn.quickAdd(ui, text)
        ui.waitForText(title)
        ui.click(title)
        val w = AllWindows(ui)
        ui.waitUntil { w.shows("Comentar") }
        return ui to w
    }

    /** Types [value] into the [index]th text field of all windows. */
    private fun AllWindows.typeAt(index: Int, value: String) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Types [value] into the empty field showing [hint], then presses the keyboard's Done. */
    private fun AllWindows.enter(hint: String, value: String, ui: UiDriver) {
        fun fields() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun holds(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text)?.any { hint in it.text } == true || n.children.any(::holds)
        fields().first(::holds).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ui.idle()
        fields().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == value }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
        ui.idle()
    }

    /** Clicks the last clickable showing [text]: the one on the sheet on top. */
    private fun AllWindows.clickTop(text: String, ui: UiDriver) {
        fun holds(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { text in it } == true || n.children.any(::holds)
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle()
    }

    /** Job 38: tapping a task opens its detail sheet, where the title is renamed (a cleared title isn't stored) and a description written. */
    @Test
    fun detailSheetRenamesAndDescribes() {
        val (ui, w) = openTask("comprar pão", "Comprar pão")
        w.typeAt(0, "Comprar pão integral")
        ui.idle()
        w.typeAt(0, "")
        ui.idle()
        w.click("Descrição")
        ui.idle(300)
        w.typeAt(1, "na padaria da esquina")
        ui.idle()
        w.click("Enviar")
        val task = TaskStore.openTasks().single()
        assertEquals("Comprar pão integral", task.title)
        assertEquals("na padaria da esquina", task.notes)
    }

    /** Job 38: the task page's menu deletes the task after "Excluir esta tarefa?", and the page closes. */
    @Test
    fun detailMenuDeletesTask() {
        val (ui, w) = openTask("comprar pão", "Comprar pão")
        w.click("Mais opções")
        w.clickTop("Excluir", ui)
        w.waitForText("Excluir esta tarefa?")
        w.clickTop("Excluir", ui)
        ui.waitUntil { !w.shows("Comentar") }
        assertTrue(TaskStore.openTasks().isEmpty())
    }

    /** Job 39: "Agendar" offers next week's Monday, sets a custom repeat through "Personalizar…" (every 2 weeks), then the date "Amanhã". */
    @Test
    fun scheduleSetsDateAndCustomRepeat() {
        val (ui, w) = openTask("comprar pão", "Comprar pão")
        w.click("Agendar")
        w.waitForText("Repetir")
        // "Próxima semana" is next week's Monday (Geral's "nextWeekDay"), the day "próxima semana" means in quick add.
        w.waitForText(DateLabels.formatShortDate(DateUtils.addDays(8, DateUtils.startOfWeek(System.currentTimeMillis()))))
        w.clickTop("Repetir", ui)
        w.waitForText("Personalizar")
        w.clickTop("Personalizar", ui)
        w.waitForText("Repetição")
        w.clickTop("Mais", ui)
        w.waitForText("A cada 2 semanas")
        w.clickTop("Salvar", ui)
        ui.waitUntil { !w.shows("Repetição") }
        w.waitForText("A cada 2 semanas")
        w.clickTop("Amanhã", ui)
        ui.waitUntil { TaskStore.openTasks().single().due != null }

        val task = TaskStore.openTasks().single()
        assertEquals(DateUtils.addDays(1, DateUtils.startOfDay(System.currentTimeMillis())), task.due)
        assertEquals("weekly", task.recurrence?.frequency)
        assertEquals(2, task.recurrence?.interval)
        w.waitForText("A cada 2 semanas")
    }

    /**
     * Job 40: "Lembretes" adds a reminder from the list ("1 hora antes"), a typed one ("2 horas antes") and one at a
     * set date and time; the task page lists them. "Tocar como alarme" turns the task's alarm off and on again.
     */
    @Test
    fun remindersAddOffsetTypedAndDated() {
        val (ui, w) = openTask("comprar pão amanhã 9h", "Comprar pão")
        w.click("Lembretes")
        w.waitForText("Antes do vencimento".uppercase())
        w.clickTop("1 hora antes", ui)
        w.enter("Digite: 2 horas antes", "2 horas antes", ui)
        ui.waitUntil { TaskStore.openTasks().single().reminders.size == 2 }
        assertEquals(listOf(60, 120), TaskStore.openTasks().single().reminders.map { it.minutesBefore })
        w.clickTop("Adicionar", ui)
        ui.waitUntil { TaskStore.openTasks().single().reminders.size == 3 }
        assertTrue(TaskStore.openTasks().single().reminders[2].at!! > System.currentTimeMillis())
        w.clickTop("Tocar como alarme", ui)
        assertTrue(!TaskStore.openTasks().single().alarmEnabled)
        w.clickTop("Tocar como alarme", ui)
        assertTrue(TaskStore.openTasks().single().alarmEnabled)
        w.clickTop("Salvar", ui)
        w.waitForText("1 hora antes · 2 horas antes · ")
    }

    /** Job 41: "Prazo" saves the deadline picked ("Prazo final", a week ahead by default); "Remover prazo" clears it. */
    @Test
    fun deadlineSetAndRemoved() {
        val (ui, w) = openTask("comprar pão", "Comprar pão")
        w.click("Prazo")
        w.waitForText("Prazo final")
        w.clickTop("Salvar", ui)
        ui.waitUntil { TaskStore.openTasks().single().deadline != null }
        assertEquals(DateUtils.addDays(7, DateUtils.startOfDay(System.currentTimeMillis())), TaskStore.openTasks().single().deadline)
        w.waitForText("Prazo: ")
        w.click("Prazo: ")
        w.waitForText("Remover prazo")
        w.clickTop("Remover prazo", ui)
        ui.waitUntil { TaskStore.openTasks().single().deadline == null }
        assertTrue(!w.shows("Prazo: "))
    }

    /** Job 36: "Extrair tarefas…" in quick add turns each line of the text into a task: "3 tarefas adicionadas". */
    @Test
    fun bulkAddMakesOneTaskPerLine() {
        val (_, ui) = signedIn()
        val w = AllWindows(ui)
        ui.click("Adicionar tarefa")
        ui.waitUntil { w.shows("Mais opções") }
        w.click("Mais opções")
        w.waitForText("Extrair tarefas…")
        w.clickTop("Extrair tarefas…", ui)
        w.waitForText("Uma tarefa por linha")
        w.typeAt(1, "comprar leite\nligar para o dentista amanhã\n\npagar a luz")
        w.waitForText("Adicionar 3 tarefas")
        w.clickTop("Adicionar 3 tarefas", ui)
        w.waitForText("3 tarefas adicionadas")

        val tasks = TaskStore.openTasks().sortedBy { it.order }
        assertEquals(listOf("Comprar leite", "Ligar para o dentista", "Pagar a luz"), tasks.map { it.title })
        assertEquals(DateUtils.addDays(1, DateUtils.startOfDay(System.currentTimeMillis())), tasks[1].due)
    }

    /**
     * Job 37: the mic in quick add (microphone allowed) shows "Ouvindo…" and what the recognizer hears becomes the
     * task's text; when the recognizer reports the microphone refused, it shows "Permita microfone…".
     */
    @Test
    fun dictationFillsTextFromSpeech() {
        val (activity, ui) = signedIn()
        // The phone's speech service, and the microphone allowed earlier.
        val service = ComponentName("com.google.android.tts", "com.google.android.tts.Recognizer")
        Shadows.shadowOf(activity.packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val w = AllWindows(ui)
        ui.click("Adicionar tarefa")
        ui.waitUntil { w.shows("Mais opções") }

        w.click("Ditar")
        w.waitForText("Ouvindo")
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("ligar para o dentista amanhã")) }
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        w.waitForText("ligar para o dentista amanhã")
        ui.idle(300)
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS)
        w.waitForText("Permita microfone")
        ui.waitUntil { !w.shows("Ouvindo") }
        w.click("Adicionar", exact = true)
        w.waitForText("Tarefa adicionada")
        assertEquals("Ligar para o dentista", TaskStore.openTasks().single().title)
    }

    /** Job 37: without the microphone allowed, "Ditar" asks for it; refused, the sheet says how to allow it. */
    @Test
    fun dictationAsksForMicrophone() {
        val (activity, ui) = signedIn()
        val w = AllWindows(ui)
        ui.click("Adicionar tarefa")
        ui.waitUntil { w.shows("Mais opções") }
        w.click("Ditar")
        val request = Shadows.shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        w.waitForText("Permita microfone")
    }
}
