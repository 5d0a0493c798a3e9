package br.com.zenteria.h6list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.model.Settings
import app.model.TaskStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import folders.folderPresets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FolderTest {
    private lateinit var server: BackendServer

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun stop() { SignIn.fresh(); server.stop() }

    /** Job 28: "Nova pasta" on the Pastas tab saves the folder with its type and icon, announces it and opens it; "Editar pasta" renames it (keeping its view), here and at the stand-in. */
    @Test
    fun newFolderIsCreatedOpenedAndEdited() {
        var ana = ""
        val (ui, w) = signedIn { ana = it }
        ui.click("Pastas")
        ui.waitForText("Minhas pastas")
        ui.click("Nova pasta")
        w.waitForText("Nome da pasta")
        typeInSheet(w, ui, "Mercado")
        w.click("Tipo")
        w.click("Quadro", exact = true)
        w.click("Ícone")
        w.click(folderPresets[1], exact = true)
        w.click("Salvar")
        w.waitForText("Pasta “Mercado” criada")
        val folder = TaskStore.activeProjects().single()
        assertEquals(Triple("Mercado", "board", folderPresets[1]), Triple(folder.name, folder.layout, folder.emoji))
        ui.waitUntil { !w.shows("Nome da pasta") && w.shows("Nova tarefa") }

        // Renaming a folder shown as an agenda keeps that view.
        menu(w, ui, "Agenda")
        menu(w, ui, "Editar pasta")
        w.waitForText("Editar pasta")
        typeInSheet(w, ui, "Feira")
        w.click("Salvar")
        ui.waitForText("Feira")
        assertEquals(listOf("Feira" to "agenda"), TaskStore.activeProjects().map { it.name to it.viewType })
        ui.waitUntil { serverFolder(ana, folder.id)?.optString("name") == "Feira" }
    }

    /** Job 27: a folder's page adds a "Nova tarefa" to the folder, switches its view (Agenda and Quadro show it under its day, Calendário), favourites it and shows its completed tasks. */
    @Test
    fun folderPageAddsTasksAndSwitchesViews() {
        val (ui, w) = signedIn { token ->
            folderAtServer(token, "f-casa", "Casa")
            val done = JSONObject().put("id", "t-conta").put("title", "Pagar conta").put("projectId", "f-casa").put("completed", true)
            SignIn.call(server, token, "sync", JSONObject().put("since", 0).put("tasks", JSONArray().put(done)))
        }
        openFolder(ui, "Casa")
        assertFalse(ui.text().contains("Pagar conta"))
        ui.click("Nova tarefa")
        ui.waitUntil { w.shows("Mais opções") && w.shows("Adicionar") }
        typeInSheet(w, ui, "trocar lâmpada amanhã")
        w.click("Adicionar", exact = true)
        w.waitForText("Tarefa adicionada")
        assertEquals("f-casa", TaskStore.openTasks().single { it.title == "Trocar lâmpada" }.projectId)
        // "Entrada", picked on the sheet's folder chip, wins over the page's folder.
        ui.click("Nova tarefa")
        ui.waitUntil { w.shows("Mais opções") && w.shows("Adicionar") }
        typeInSheet(w, ui, "regar plantas")
        clickInnermost(w, ui, "Casa")
        w.waitForText("Entrada")
        clickInnermost(w, ui, "Entrada")
        w.click("Adicionar", exact = true)
        ui.waitUntil { TaskStore.openTasks().any { it.title == "Regar plantas" } }
        assertNull(TaskStore.openTasks().single { it.title == "Regar plantas" }.projectId)

        menu(w, ui, "Agenda")
        ui.waitUntil { TaskStore.findProject("f-casa")!!.viewType == "agenda" }
        assertEquals(true to false, underTomorrow(ui))
        menu(w, ui, "Quadro")
        ui.waitUntil { TaskStore.findProject("f-casa")!!.viewType == "board" }
        assertEquals(true to true, underTomorrow(ui))
        menu(w, ui, "Calendário")
        ui.waitUntil { TaskStore.findProject("f-casa")!!.viewType == "calendar" }
        menu(w, ui, "Lista")
        ui.waitUntil { TaskStore.findProject("f-casa")!!.viewType == "list" }
        menu(w, ui, "Favoritar")
        ui.waitUntil { TaskStore.findProject("f-casa")!!.favorite }
        menu(w, ui, "Mostrar concluídas")
        ui.waitForText("Pagar conta")
        assertTrue(Settings.showCompleted)
    }

    /** Job 30: "Arquivar" moves a folder to Arquivados and back; the owner's "Excluir pasta" deletes it only after the confirmation, here and at the stand-in. */
    @Test
    fun folderIsArchivedAndDeletedAfterConfirming() {
        var ana = ""
        val (ui, w) = signedIn { token -> ana = token; folderAtServer(token, "f-casa", "Casa") }
        ui.click("Pastas")
        ui.waitForText("Casa")
        clickInnermost(w, ui, "Arquivar")
        ui.waitUntil { TaskStore.findProject("f-casa")!!.archived }
        ui.click("Arquivados")
        clickInnermost(w, ui, "Restaurar")
        ui.waitUntil { !TaskStore.findProject("f-casa")!!.archived }
        ui.click("Pastas ativas")

        ui.click("Casa")
        ui.waitForText("Nova tarefa")
        menu(w, ui, "Excluir pasta")
        w.waitForText("Cancelar")
        clickInnermost(w, ui, "Cancelar")
        assertTrue(TaskStore.activeProjects().any { it.id == "f-casa" })
        menu(w, ui, "Excluir pasta")
        w.waitForText("Cancelar")
        clickInnermost(w, ui, "Excluir pasta")
        w.waitForText("Pasta excluída")
        assertTrue(TaskStore.activeProjects().none { it.id == "f-casa" })
        ui.waitUntil { serverFolder(ana, "f-casa")!!.optBoolean("deleted") }
    }

    /** Job 30: a member leaves a friend's shared folder ("Sair da pasta", then "Sair" and its confirmation): the folder is gone here and at the stand-in. */
    @Test
    fun memberLeavesSharedFolder() {
        var bia = ""
        val (ui, w) = signedIn { token ->
            bia = SignIn.register(server, "bia@exemplo.com", "5739", "Bia Lima")
            befriend(token, bia)
            folderAtServer(bia, "f-viagem", "Viagem")
            SignIn.call(server, bia, "folder_add", JSONObject().put("folder_uid", "f-viagem").put("user_ids", JSONArray().put(userId(token))))
        }
        openFolder(ui, "Viagem")
        menu(w, ui, "Sair da pasta")
        w.waitForText("Bia Lima")
        w.click("Sair", exact = true)
        w.waitForText("Sair da pasta?")
        clickInnermost(w, ui, "Sair")
        w.waitForText("Você saiu da pasta.")
        ui.waitUntil { TaskStore.activeProjects().none { it.id == "f-viagem" } }
        assertEquals(0, members(bia, "f-viagem"))
    }

    /** Job 31: the owner shares a folder with a friend ("Compartilhar com amigos"), who becomes a member at the stand-in; "Remover" takes her out. */
    @Test
    fun ownerSharesFolderWithFriend() {
        var ana = ""
        val (ui, w) = signedIn { token ->
            ana = token
            befriend(token, SignIn.register(server, "bia@exemplo.com", "5739", "Bia Lima"))
            folderAtServer(token, "f-casa", "Casa")
        }
        openFolder(ui, "Casa")
        menu(w, ui, "Compartilhar com amigos")
        w.waitForText("Bia Lima")
        w.click("Bia Lima")
        w.click("Compartilhar", exact = true)
        w.waitForText("Pasta compartilhada com 1 pessoa")
        assertEquals(1, members(ana, "f-casa"))
        ui.waitUntil { TaskStore.findProject("f-casa")!!.shared }

        // The owner removes her again, after the confirmation.
        w.waitForText("Remover")
        clickInnermost(w, ui, "Remover")
        w.waitForText("Remover da pasta?")
        clickInnermost(w, ui, "Remover")
        w.waitForText("Pessoa removida da pasta.")
        assertEquals(0, members(ana, "f-casa"))
    }

    /** Whether the task comes after the "Amanhã" title, and whether it sits in a row that scrolls sideways (a board). */
    private fun underTomorrow(ui: UiDriver): Pair<Boolean, Boolean> {
        val nodes = ui.nodes()
        fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        val task = nodes.indexOfFirst { text(it) == "Trocar lâmpada" }
        val sideways = generateSequence(nodes[task]) { it.parent }.any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        return (nodes.indexOfFirst { text(it) == "Amanhã" } in 0 until task) to sideways
    }

    /** The folder as the stand-in keeps it for [token]'s account (a full sync from another phone). */
    private fun serverFolder(token: String, id: String): JSONObject? {
        val folders = SignIn.call(server, token, "sync", JSONObject().put("since", 0)).getJSONArray("projects")
        return (0 until folders.length()).map { folders.getJSONObject(it) }.firstOrNull { it.optString("id") == id }
    }

    private fun members(token: String, folder: String) =
        SignIn.call(server, token, "folder_members", JSONObject().put("folder_uid", folder)).getJSONArray("members").length()

    /** Job 29: "Modelos de pasta" → a template → "Usar este modelo" creates its folder with the template's tasks and opens it. */
    @Test
    fun folderTemplateCreatesFolderWithTasks() {
        val (ui, w) = signedIn { token -> folderAtServer(token, "f-casa", "Casa") }
        openFolder(ui, "Casa")
        menu(w, ui, "Modelos de pasta")
        ui.waitForText("Modelos")
        val template = app.settings.routineTemplates.first()
        ui.click(template.name)
        w.waitForText("Usar este modelo")
        w.click("Usar este modelo")
        w.waitForText("Pasta “${template.name}” criada")
        val folder = TaskStore.activeProjects().single { it.name == template.name }
        assertEquals(template.lines.size, TaskStore.openTasks().count { it.projectId == folder.id })
        ui.waitForText("Nova tarefa")
    }

    private fun signedIn(atServer: (String) -> Unit = {}): Pair<UiDriver, AllWindows> {
        val token = SignIn.register(server, "ana@exemplo.com", "4826")
        atServer(token)
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        return ui to AllWindows(ui)
    }

    private fun userId(token: String) = SignIn.call(server, token, "me").getJSONObject("user").getInt("id")

    /** Both ask each other, which the stand-in takes as a friendship. */
    private fun befriend(a: String, b: String) {
        SignIn.call(server, a, "friends_invite", JSONObject().put("user_id", userId(b)))
        SignIn.call(server, b, "friends_invite", JSONObject().put("user_id", userId(a)))
    }

    /** A folder made on another phone of [token]'s account. */
    private fun folderAtServer(token: String, id: String, name: String) {
        val folder = JSONObject().put("id", id).put("name", name).put("color", "laranja").put("emoji", "").put("layout", "list")
            .put("layoutChosen", true).put("order", 1.0)
        SignIn.call(server, token, "sync", JSONObject().put("since", 0).put("projects", JSONArray().put(folder)).put("tasks", JSONArray()))
    }

    private fun openFolder(ui: UiDriver, name: String) {
        ui.click("Pastas")
        ui.waitForText(name)
        ui.click(name)
        ui.waitForText("Nova tarefa")
    }

    /** Picks [entry] in the page's "Mais opções" menu. */
    private fun menu(w: AllWindows, ui: UiDriver, entry: String) {
        w.click("Mais opções")
        w.waitForText(entry)
        w.click(entry, exact = true)
        ui.idle(300)
    }

    /** Clicks the last (innermost, or in the newest window) clickable that shows exactly [text]. */
    private fun clickInnermost(w: AllWindows, ui: UiDriver, text: String) {
        fun label(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text })
        fun holds(n: SemanticsNode): Boolean = text in label(n) || n.children.any(::holds)
        val target = w.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle()
    }

    /** Types into the newest text field (the open sheet's, not the page's search field). */
    private fun typeInSheet(w: AllWindows, ui: UiDriver, value: String) {
        val field = w.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ui.idle()
    }
}
