package br.com.zenteria.h6list

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    /** Job 2: the launcher opens MainActivity; signed out, it shows the welcome screen with its e-mail entry. */
    @Test
    fun launcherShowsWelcomeWhenSignedOut() {
        val (_, ui) = SignIn.launch()
        ui.waitForText("Continuar com e-mail")
    }
}
