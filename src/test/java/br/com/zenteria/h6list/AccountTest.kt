package br.com.zenteria.h6list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.model.SessionManager
import app.model.SessionState
import app.model.Settings
import app.model.SyncManager
import app.model.TaskStore
import app.pin.AppHelpers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    private lateinit var server: BackendServer

    @Before fun setUp() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun tearDown() { SignIn.fresh(); server.stop() }

    /** Types [pin] on the PIN keypad, one key at a time (the innermost clickable showing the digit, the lock's own box holds them all). */
    private fun keypad(ui: UiDriver, pin: String) {
        val w = AllWindows(ui)
        fun holds(n: SemanticsNode, d: String): Boolean =
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == d } == true || n.children.any { holds(it, d) }
        for (d in pin.map { it.toString() }) {
            val key = w.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, d) }
            key.config[SemanticsActions.OnClick].action!!.invoke()
            ui.idle()
        }
        ui.idle(300)
    }

    /** Welcome → "Continuar com e-mail" → the e-mail → "Próximo": the PIN step. */
    private fun emailStep(ui: UiDriver, email: String) {
        ui.click("Continuar com e-mail")
        ui.waitForText("Qual é o seu e-mail?")
        ui.type(email)
        ui.click("Próximo")
    }

    /** Replaces the text of the field that shows [current] with [value]. */
    private fun retype(w: AllWindows, current: String, value: String) {
        val field = w.nodes().first { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                (n.config.getOrNull(SemanticsProperties.EditableText)?.text == current ||
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == current } == true)
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The process starts again over what the last run stored (App.onCreate), and the launcher opens the app. */
    private fun restart(activity: MainActivity): UiDriver {
        // Robolectric keeps ProcessLifecycleOwner's activity counts from earlier tests, so the process's
        // leaving and coming to the front are handed to it here.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        activity.finish()
        App.ready = false
        (App.appContext as App).onCreate()
        val ui = SignIn.launch().second
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return ui
    }

    /** Job 12: "Continuar com e-mail", the e-mail and the PIN of an existing account sign in to the home tabs. */
    @Test
    fun logInByEmailAndPin() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (_, ui) = SignIn.launch()
        emailStep(ui, "ana@exemplo.com")
        ui.waitForText("Olá, Ana! Digite sua senha")
        keypad(ui, "4826")
        ui.waitForText("Em breve")
        assertEquals(SessionState.READY, SessionManager.session.value)
        assertEquals("ana@exemplo.com", SessionManager.user.value!!.email)
    }

    /** Job 18: Settings → "Sair", confirmed, ends the session here and at the server and shows the welcome screen. */
    @Test
    fun logOutFromSettings() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val token = AppHelpers.decryptPref("token")!!
        val w = AllWindows(ui)
        SignIn.openSettings(ui)
        w.click("Sair", exact = true)
        w.waitForText("Sair da sua conta?")
        w.click("Sair da conta", exact = true)
        ui.waitForText("Continuar com e-mail")
        assertEquals(SessionState.SIGNED_OUT, SessionManager.session.value)
        ui.waitUntil { runCatching { SignIn.call(server, token, "me") }.isFailure }
    }

    /** Job 15: at the next start the app shows the lock; a wrong PIN is refused, the right one opens the home tabs. */
    @Test
    fun lockAtStartOpensWithPin() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val ui2 = restart(activity)
        ui2.waitForText("Desbloqueie o H6LIST")
        keypad(ui2, "1111")
        ui2.waitForText("PIN incorreto.")
        assertTrue(SessionManager.loading.value)
        keypad(ui2, "4826")
        ui2.waitUntil { !SessionManager.loading.value }
        ui2.waitForText("Em breve")
        ui2.waitUntil { !SyncManager.syncing.value }
    }

    /** Job 16: a new start restores the session from what was stored, and the refresh brings the new name and the announcement. */
    @Test
    fun startRestoresSessionAndRefreshes() {
        val token = SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        SignIn.call(server, token, "update_profile", JSONObject().put("name", "Ana Lima"))
        server.announce("Novidade", "Pastas compartilhadas chegaram.")
        Settings.putBoolean("lockEnabled", false)
        val ui2 = restart(activity)
        assertEquals(SessionState.READY, SessionManager.session.value)
        ui2.waitForText("Novidade")
        assertEquals("Ana Lima", SessionManager.user.value!!.name)
        ui2.waitUntil { !SyncManager.syncing.value }
    }

    /**
     * Job 17: a "bloqueado" subscription, refreshed at the next start, makes the account read-only (the banner); once the
     * server blocks the account, the next sync signs out with "Conta bloqueada".
     */
    @Test
    fun blockedAccountIsReadOnlyThenSignedOut() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        server.setPlan("ana@exemplo.com", "bloqueado")
        Settings.putBoolean("lockEnabled", false)
        val ui2 = restart(activity)
        ui2.waitForText("Somente leitura · Conta bloqueada")
        ui2.waitUntil { TaskStore.readOnly && !SyncManager.syncing.value }
        server.block("ana@exemplo.com")
        val w = SignIn.openSettings(ui2)
        w.click("Sincronizar agora")
        w.waitForText("Conta bloqueada. Fale com o suporte.")
        ui2.waitForText("Continuar com e-mail")
        assertEquals(SessionState.SIGNED_OUT, SessionManager.session.value)
    }

    /** Job 19: Conta: a new name and avatar colour are saved to the server; "Excluir conta" confirmed with EXCLUIR deletes it and signs out. */
    @Test
    fun editNameAndDeleteAccount() {
        val token = SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val w = AllWindows(ui)
        SignIn.openSettings(ui)
        w.click("Conta", exact = true)
        w.waitForText("Nome completo")
        retype(w, "Ana Souza", "Ana Lima")
        ui.idle()
        w.click("Salvar alterações")
        ui.waitUntil { SignIn.call(server, token, "me").getJSONObject("user").getString("name") == "Ana Lima" }
        // The colour swatches are round boxes without text, in the order orange, blue, green, purple, pink, teal.
        w.nodes().filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.isEmpty() &&
                it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }[1].let { it.config[SemanticsActions.OnClick].action!!.invoke() }
        ui.waitUntil { SignIn.call(server, token, "me").getJSONObject("user").getString("avatar_color") == "blue" }
        w.click("Excluir conta", exact = true)
        w.waitForText("digite EXCLUIR")
        retype(w, "", "EXCLUIR")
        ui.idle()
        w.click("Excluir", exact = true)
        ui.waitForText("Continuar com e-mail")
        assertFalse(SignIn.call(server, null, "check_email", JSONObject().put("email", "ana@exemplo.com")).getBoolean("exists"))
    }

    /** Job 13: "Esqueci minha senha", the code the server sent and a new PIN twice sign in with the new PIN. */
    @Test
    fun forgotPinResetByCode() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val codes = mutableListOf<String>()
        val log = Logger.getLogger("server.BackendServer")
        val handler = object : Handler() {
            override fun publish(r: LogRecord) { Regex("reset code for .*: (\\d{6})").find(r.message)?.let { codes += it.groupValues[1] } }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        try {
            val (_, ui) = SignIn.launch()
            emailStep(ui, "ana@exemplo.com")
            ui.waitForText("Esqueci minha senha")
            ui.click("Esqueci minha senha")
            ui.waitForText("Verifique seu e-mail")
            ui.waitUntil { codes.isNotEmpty() }
            ui.type(codes.last())
            ui.click("Próximo")
            ui.waitForText("Crie uma nova senha de 4 dígitos")
            keypad(ui, "5829")
            ui.waitForText("Confirme a senha")
            keypad(ui, "5829")
            ui.waitForText("Em breve")
            SignIn.call(server, null, "login", JSONObject().put("email", "ana@exemplo.com").put("pin", "5829"))
        } finally {
            log.removeHandler(handler)
        }
    }

    /** Job 14: an account without a WhatsApp number is asked for it ("Complete seu cadastro") before the home tabs. */
    @Test
    fun completeProfileAsksWhatsapp() {
        val token = SignIn.call(
            server, null, "register",
            JSONObject().put("name", "Ana Souza").put("email", "ana@exemplo.com").put("whatsapp", "").put("pin", "4826"),
        ).getString("token")
        val (_, ui) = SignIn.launch()
        emailStep(ui, "ana@exemplo.com")
        ui.waitForText("Digite sua senha")
        keypad(ui, "4826")
        ui.waitForText("Complete seu cadastro")
        ui.type("(11) 98765-4321")
        ui.click("Próximo")
        ui.waitForText("Em breve")
        assertEquals("(11) 98765-4321", SignIn.call(server, token, "me").getJSONObject("user").getString("whatsapp"))
    }

    /** Job 61: Conta → Segurança: the PIN is changed (current, new, confirm) at the server, the lock delay and biometrics are set. */
    @Test
    fun lockSettingsChangePinDelayAndBiometrics() {
        SignIn.register(server, "ana@exemplo.com", "4826")
        val (activity, ui) = SignIn.launch()
        SignIn.logIn(activity, ui, "ana@exemplo.com", "4826")
        val w = AllWindows(ui)
        SignIn.openSettings(ui)
        w.click("Conta", exact = true)
        w.click("Alterar senha de 4 dígitos")
        w.waitForText("Digite sua senha atual")
        keypad(ui, "4826")
        w.waitForText("Digite a nova senha")
        keypad(ui, "5829")
        w.waitForText("Confirme a nova senha")
        keypad(ui, "5829")
        w.waitForText("Senha atualizada")
        SignIn.call(server, null, "login", JSONObject().put("email", "ana@exemplo.com").put("pin", "5829"))
        w.click("Bloquear", exact = true)
        w.click("Após 5 minutos")
        assertEquals(300, Settings.getInt("lockAfterSeconds", 60))
        w.click("Desbloquear com biometria")
        assertFalse(Settings.getBoolean("faceIDEnabled", true))
    }
}
