package br.com.zenteria.h6list

import android.content.Intent
import android.net.Uri
import app.screens.BrowseTab
import app.screens.DateRange
import app.screens.HomeNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest {
    private lateinit var server: BackendServer

    @Before fun start() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun stop() { server.stop(); SignIn.fresh() }

    /** Job 4: h6list://hoje (the summary notification's link) closes open sheets and shows today's tab. */
    @Test
    fun hojeLinkOpensTodayTab() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        // The controller is kept so that newIntent can later reach this same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val (activity, ui) = SignIn.launch(controller)
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val w = AllWindows(ui)
        ui.click("Entrada")
        ui.click("Adicionar tarefa")
        ui.waitUntil { w.shows("Mais opções") }
        // This confirms the start state is INBOX, so the DAYS check below shows a real switch.
        assertEquals(BrowseTab.INBOX, HomeNavigator.daysFlow.value)

        // newIntent hands the link to the existing activity instead of creating a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("h6list://hoje")))
        ui.waitUntil { !w.shows("Mais opções") }
        assertEquals(BrowseTab.DAYS, HomeNavigator.daysFlow.value)
        assertEquals(DateRange.TODAY, HomeNavigator.todayFlow.value)
        assertFalse(w.shows("Mais opções"))
    }
}
