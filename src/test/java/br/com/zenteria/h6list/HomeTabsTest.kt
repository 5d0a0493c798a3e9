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
class HomeTabsTest {
    private lateinit var server: BackendServer

    @Before fun setUp() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun tearDown() { SignIn.fresh(); server.stop() }

    /** Job 22: signed in, the bottom bar switches between the home tabs, each showing its own screen. */
    @Test
    fun bottomBarShowsEachTab() {
        SignIn.register(server, "tabs@exemplo.com", "4321")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "tabs@exemplo.com", "4321")
        ui.waitForText("Em breve")
        ui.click("Entrada")
        ui.waitForText("Capture agora, organize depois")
        ui.click("Pastas")
        ui.waitForText("Minhas pastas")
    }
}
