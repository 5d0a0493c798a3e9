package br.com.zenteria.h6list

import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeListsTest {
    private lateinit var server: BackendServer

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun stop() { server.stop(); SignIn.fresh() }

    /** Job 26: the Navegar tab shows the browse home: its menu cards and "Minhas pastas". */
    @Test
    fun browseTabShowsItsHome() {
        SignIn.register(server, "nav@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "nav@exemplo.com", "4826")
        ui.click("Navegar")
        ui.waitForText("Filtros e etiquetas")
        ui.waitForText("Minhas pastas")
    }
}
