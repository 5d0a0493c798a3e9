package br.com.zenteria.h6list

import app.screens.HomeNavigator
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

/** The friends page (Navegar → Amigos) against the stand-in, with a second account as the friend's phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class FriendsTest {
    private lateinit var server: BackendServer

    @Before fun setUp() { fresh(); server = SignIn.startServer() }
    @After fun tearDown() { fresh(); server.stop() }

    /** SignIn.fresh, and the browse path emptied: a page left open there would show again at the next sign-in. */
    private fun fresh() { SignIn.fresh(); HomeNavigator.memList.value = emptyList() }

    /** The stand-in's id of the account [email], looked up by [token]'s owner. */
    private fun idOf(token: String, email: String): Int =
        SignIn.call(server, token, "user_lookup", JSONObject().put("query", email)).getJSONObject("user").getInt("id")

    private fun friendsOf(token: String): JSONObject = SignIn.call(server, token, "friends_list")

    /** Signs in as ana@exemplo.com and opens Navegar → Amigos. */
    private fun openFriendsPage(): UiDriver {
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        ui.click("Navegar")
        ui.click("Amigos")
        ui.waitForText("Convidar um amigo")
        return ui
    }

    /** Job 48: a received request is accepted ("Meus amigos · 1"), then the friendship is undone, on both accounts. */
    @Test
    fun acceptRequestThenRemoveFriend() {
        val ana = SignIn.register(server, "ana@exemplo.com", "4826")
        val bia = SignIn.register(server, "bia@exemplo.com", "5173", "Bia Lima")
        SignIn.call(server, bia, "friends_invite", JSONObject().put("user_id", idOf(bia, "ana@exemplo.com")))
        val ui = openFriendsPage()
        val w = AllWindows(ui)
        w.waitForText("Convites recebidos · 1")
        w.click("Aceitar")
        w.waitForText("Meus amigos · 1")
        assertEquals(1, friendsOf(bia).getJSONArray("friends").length())

        w.click("Opções")
        w.click("Desfazer amizade", exact = true)
        w.waitForText("Desfazer amizade com Bia?")
        w.click("Desfazer amizade", exact = true)
        w.waitForText("Amizade desfeita.")
        w.waitForText("Meus amigos · 0")
        assertEquals(0, friendsOf(ana).getJSONArray("friends").length())
    }

    /** Job 48: "Recusar" drops a received request and "Cancelar" a sent one, at the stand-in too. */
    @Test
    fun declineReceivedAndCancelSentRequest() {
        val ana = SignIn.register(server, "ana@exemplo.com", "4826")
        val bia = SignIn.register(server, "bia@exemplo.com", "5173", "Bia Lima")
        SignIn.register(server, "caio@exemplo.com", "6284", "Caio Reis")
        SignIn.call(server, bia, "friends_invite", JSONObject().put("user_id", idOf(bia, "ana@exemplo.com")))
        SignIn.call(server, ana, "friends_invite", JSONObject().put("user_id", idOf(ana, "caio@exemplo.com")))
        val ui = openFriendsPage()
        val w = AllWindows(ui)
        w.waitForText("Convites enviados · 1")
        w.click("Recusar")
        w.waitForText("Convite recusado.")
        w.click("Cancelar")
        ui.waitUntil { !w.shows("Convites enviados") && !w.shows("Convites recebidos") }
        val lists = friendsOf(ana)
        assertEquals(0, lists.getJSONArray("incoming").length())
        assertEquals(0, lists.getJSONArray("outgoing").length())
        assertEquals(0, lists.getJSONArray("friends").length())
    }

    /** Job 49: an e-mail finds the account and "Convidar" sends the request; an unknown address gets the lookup's message. */
    @Test
    fun inviteByEmail() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val bia = SignIn.register(server, "bia@exemplo.com", "5173", "Bia Lima")
        val ui = openFriendsPage()
        val w = AllWindows(ui)
        w.type("bia@exemplo.com")
        w.click("Buscar")
        w.waitForText("Bia Lima")
        w.click("Convidar", exact = true)
        w.waitForText("Convite enviado.")
        w.waitForText("Convites enviados · 1")
        assertEquals(1, friendsOf(bia).getJSONArray("incoming").length())

        w.type("ninguem@exemplo.com")
        w.click("Buscar")
        w.waitForText("Ninguém encontrado. Peça para a pessoa criar a conta")
    }
}
