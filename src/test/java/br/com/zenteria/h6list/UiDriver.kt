package br.com.zenteria.h6list

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Drives an activity's Compose UI under Robolectric through its semantics tree, as a person would. */
class UiDriver(private val activity: Activity) {

    /**
     * Runs the main looper for about [millis] of its clock so that frames, effects and posted work run. The number of
     * tasks is bounded, since an endless animation posts its next frame at once.
     */
    fun idle(millis: Long = 200) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        var tasks = 0
        while (SystemClock.uptimeMillis() < end && tasks++ < 20 * millis) {
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(1)) else looper.runOneTask()
        }
    }

    /** Idles until [condition] holds (background work such as network calls runs on its own threads). */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows:\n${text()}" }
            idle(50)
            Thread.sleep(10)
        }
    }

    fun waitForText(text: String) = waitUntil { nodes().any { text in label(it) } }

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // Robolectric draws nothing, and Compose measures (so composes lazy-list items) on draw: measure here.
        root(activity.window.decorView)?.let { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun label(n: SemanticsNode): String = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        n.config.getOrNull(SemanticsProperties.EditableText)?.text,
    ).joinToString(" ")

    /** The screen's text, one node a line, in tree order. */
    fun text(): String = nodes().map(::label).filter { it.isNotBlank() }.joinToString("\n")

    /** Clicks the clickable node that shows [text] or holds a node that does. */
    fun click(text: String) {
        val target = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && hasText(n, text) }
            ?: error("nothing clickable shows \"$text\"; the screen shows:\n${text()}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun hasText(n: SemanticsNode, text: String): Boolean = text in label(n) || n.children.any { hasText(it, text) }

    /** Types [value] into the [index]th text field on the screen. */
    fun type(value: String, index: Int = 0) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        check(index < fields.size) { "no text field #$index; the screen shows:\n${text()}" }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Writes a PNG of the activity's window. */
    fun png(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
