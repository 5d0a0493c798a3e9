package br.com.zenteria.h6list

import android.Manifest
import android.hardware.biometrics.BiometricManager
import app.model.SessionManager
import app.model.SessionState
import app.model.Settings
import app.model.TaskStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {
    private lateinit var server: BackendServer

    @Before fun setUp() { SignIn.fresh(); server = SignIn.startServer() }
    @After fun tearDown() { SignIn.fresh(); server.stop() }

    /** Waits until [title] shows and the step before it ([previous]) has slid away. */
    private fun step(ui: UiDriver, w: AllWindows, title: String, previous: String?) {
        ui.waitUntil { w.shows(title) && (previous == null || !w.shows(previous)) }
    }

    /** A new account made through "Continuar com e-mail" (e-mail, name, WhatsApp, PIN twice) on a phone with biometrics. */
    private fun signUp(): Pair<UiDriver, AllWindows> {
        val (activity, ui) = SignIn.launch()
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // "Lembre-me" asks for this permission through MainActivity's launcher, which fragment 1.2.5 refuses (request code above 16 bits).
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val w = AllWindows(ui)
        ui.click("Continuar com e-mail")
        step(ui, w, "Qual é o seu e-mail?", null)
        w.type("nova@exemplo.com")
        w.click("Próximo")
        step(ui, w, "Qual é o seu nome?", "Qual é o seu e-mail?")
        w.type("Nova Pessoa")
        w.click("Próximo")
        step(ui, w, "Seu WhatsApp", "Qual é o seu nome?")
        w.type("11987654321")
        w.click("Próximo")
        step(ui, w, "Crie uma senha", "Seu WhatsApp")
        for (d in "4826") w.click(d.toString(), exact = true)
        step(ui, w, "Confirme a senha", "Crie uma senha")
        for (d in "4826") w.click(d.toString(), exact = true)
        ui.waitUntil { SessionManager.session.value == SessionState.ONBOARDING }
        ui.waitForText("Começar")
        return ui to w
    }

    /** Walks the pager from WELCOME to DONE: "Trabalho" use, a habit, the lock off, notification reminders, morning overview off. */
    private fun walkSteps(ui: UiDriver, w: AllWindows) {
        w.click("Começar")
        step(ui, w, "Como você vai usar o H6LIST?", null)
        w.click("Trabalho")
        w.click("Próximo")
        step(ui, w, "Como você organiza suas tarefas hoje?", "Como você vai usar o H6LIST?")
        w.click("Uso outro aplicativo de tarefas")
        w.click("Próximo")
        step(ui, w, "Proteja suas tarefas", "Como você organiza suas tarefas hoje?")
        w.click("Bloquear o app")
        w.click("Próximo")
        step(ui, w, "Último passo", "Proteja suas tarefas")
        w.click("Alarme em tela cheia")
        w.click("Visão geral da manhã")
        w.click("Lembre-me")
        step(ui, w, "Vamos lá!", "Último passo")
    }

    /** Job 20: a new user goes WELCOME → USE → ORG → BIO → REMIND → DONE, and the steps store their prefs. */
    @Test
    fun newUserWalksTheOnboardingSteps() {
        val (ui, w) = signUp()
        walkSteps(ui, w)
        assertEquals("trabalho", Settings.getString("useCase", ""))
        assertFalse(Settings.getBoolean("lockEnabled", true))
        assertFalse(Settings.getBoolean("morningOverview", true))
        assertEquals("notification", Settings.alarmStyle)
        assertEquals(SessionState.ONBOARDING, SessionManager.session.value)
    }

    /** Job 21: "Vamos lá!" ends onboarding: the "Primeiros passos" folder with its example tasks, the use case's folder, the home tabs. */
    @Test
    fun vamosLaFinishesOnboardingWithExamples() {
        val (ui, w) = signUp()
        walkSteps(ui, w)
        w.click("Vamos lá!")
        ui.waitUntil { SessionManager.session.value == SessionState.READY }
        ui.waitForText("Em breve")
        assertTrue(Settings.getBoolean("onboardingDone", false))
        val folder = TaskStore.activeProjects().single { it.name == "Primeiros passos" }
        assertEquals(5, TaskStore.openTasks().count { it.projectId == folder.id })
        assertTrue(TaskStore.activeProjects().any { it.name == "Trabalho" })
    }
}
