package br.com.zenteria.h6list

import app.model.TaskStore
import app.screens.HomeNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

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

    /** Signs in as ana@exemplo.com and opens the Navegar tab. */
    private fun browse(): UiDriver {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        ui.click("Navegar")
        return ui
    }

    /** Job 56: "Navegar por modelos" lists the templates; one previews its parsed lines and "Usar este modelo" makes its folder and tasks. */
    @Test
    fun templatePreviewAndUse() {
        val ui = browse()
        val w = AllWindows(ui)
        w.click("Navegar por modelos")
        w.click("Rotina matinal")
        w.waitForText("Amanhã 06:30 · Todo dia")
        w.click("Usar este modelo")
        val folder = TaskStore.projects.single { it.name == "Rotina matinal" }
        assertEquals(4, TaskStore.activeTasks().count { it.projectId == folder.id })
        ui.waitForText("Beber um copo de água")
    }
}
