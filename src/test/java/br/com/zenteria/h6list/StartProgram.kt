package br.com.zenteria.h6list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the program as a phone would, under Robolectric: App.onCreate, then MainActivity
 * as the launcher opens it, or with a shared text (-Dstart.text=…) or an h6list: URI (-Dstart.uri=…), against the
 * backend stand-in on the port of the app's base-URL setting. Prints the screen's text and writes a PNG
 * (-Dstart.png, default target/screen.png). Surefire runs it only when asked for by name (-Dtest=StartProgram).
 */
class StartProgram {
    @Test
    fun start() {
        try {
            Class.forName("br.com.zenteria.h6list.App", false, javaClass.classLoader)
            Class.forName("br.com.zenteria.h6list.MainActivity", false, javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            System.err.println("${e.message} is not yet built: see build/excluded.txt")
            return
        }
        val result = JUnitCore.runClasses(Phone::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        check(result.wasSuccessful())
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Phone {
        @Test
        fun run() {
            // Frames come with the clock (16 ms apart), so the welcome screen's endless animations leave the looper idle.
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            val server = BackendServer(8765).apply { start() }
            try {
                val intent = System.getProperty("start.text")?.let {
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it)
                } ?: System.getProperty("start.uri")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
                    ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                @Suppress("UNCHECKED_CAST")
                val main = Class.forName("br.com.zenteria.h6list.MainActivity") as Class<Activity>
                val activity = Robolectric.buildActivity(main, intent.setClassName("br.com.zenteria.h6list", main.name)).setup().get()
                val ui = UiDriver(activity)
                ui.idle(1500)
                System.err.println(ui.text())
                val png = File(System.getProperty("start.png", "target/screen.png"))
                ui.png(png)
                System.err.println("screen: ${png.absolutePath}")
            } finally {
                server.stop()
            }
        }
    }
}
