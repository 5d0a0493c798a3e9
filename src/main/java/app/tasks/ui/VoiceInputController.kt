/*
 * Drives Android's SpeechRecognizer to dictate Brazilian Portuguese text that is appended to the
 * text the user already had. start() saves that text, marks the controller as listening, creates a
 * recognizer with partial results, and arms an 8 second timeout on the main-thread handler. The
 * SpeechListener it installs receives recognizer events; appendResult folds results into
 * finalText, and deliver passes the joined text to onResult. stop() cancels everything pending,
 * flushes any partial text, destroys the recognizer and resets level. listening and level are
 * Compose state, so the UI redraws when they change.
 */
package app.tasks.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import app.model.IconType
import app.model.Announcer
import app.pin.SpeechResultCallback
import java.util.ArrayList
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class VoiceInputController(ctx: Context, val onResult: SpeechResultCallback) {
    var recognizer: SpeechRecognizer? = null
    val context: Context = ctx
    val listening = mutableStateOf(java.lang.Boolean.FALSE)
    @JvmField
    val level = mutableFloatStateOf(0.0f)
    var startText = ""
    var finalText = ""
    @JvmField
    var partialText = ""
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * The timeoutTask instance is posted by scheduleTimeout and removed by stop().
     */
    val timeoutTask = DeferredTaskRunner(this, 0)

    /**
     * A null raw falls back to partialText. Example: with finalText "comprar pão", the result
     * "comprar pão e leite" loses the repeated prefix, becomes "e leite", and finalText becomes
     * "comprar pão e leite". partialText is always cleared.
     */
    fun appendResult(raw: String?) {
        var value1 = raw
        if (value1 == null) {
            value1 = partialText
        }
        value1 = value1.trim().toString()
        // A result that is blank after trimming leaves finalText unchanged.
        if (value1.length > 0) {
            // Drop the already recognised text when the new result repeats it as a prefix
            if (finalText.length > 0 && value1.startsWith(finalText)) {
                value1 = value1.removePrefix(finalText).trim().toString()
            }
            finalText = joinNonEmpty(finalText, value1)
        }
        partialText = ""
    }

    fun deliver() {
        // Joins the three parts with single spaces and drops any that are blank.
        val text = joinNonEmpty(startText, finalText, partialText)
        onResult.invoke(text)
    }

    fun currentLevel(): Float = level.floatValue

    fun isListening(): Boolean = listening.value as Boolean

    /**
     * Any old recognizer is destroyed first, and its errors are ignored. If startListening throws,
     * listening turns false but the recognizer is still stored, so stop() can destroy it.
     */
    fun startRecognizer() {
        try {
            recognizer?.destroy()
        } catch (e: Exception) {
        }
        val recognizer1 = try {
            SpeechRecognizer.createSpeechRecognizer(context)
        } catch (e: Exception) {
            null
        }
        if (recognizer1 == null) {
            listening.value = false
        } else {
            recognizer1.setRecognitionListener(SpeechListener(this))
            try {
                val listeningIntent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                listeningIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                listeningIntent.putExtra("android.speech.extra.LANGUAGE", "pt-BR")
                listeningIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true)
                listeningIntent.putExtra("android.speech.extra.PREFER_OFFLINE", true)
                recognizer1.startListening(listeningIntent)
            } catch (e: Exception) {
                listening.value = false
            }
            recognizer = recognizer1
        }
    }

    fun scheduleTimeout() {
        // Removing the task before posting restarts the 8000 ms window rather than stacking
        // several timeouts.
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, 8000L)
    }

    fun start(current: String) {
        // If recognition is unavailable, the user gets a notice and no state changes.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            Announcer.announce("Permita microfone e reconhecimento de fala nos Ajustes.", IconType.MIC, null, null)
        } else {
            startText = current.trim().toString()
            finalText = ""
            partialText = ""
            listening.value = true
            startRecognizer()
            scheduleTimeout()
        }
    }

    fun stop() {
        val wasListening = isListening()
        listening.value = false
        // Passing null clears every callback and message posted to this handler, including the
        // timeout.
        handler.removeCallbacksAndMessages(null)
        // Flushes only when the controller was still listening and partial text remains, so a
        // second stop() delivers nothing again.
        if (wasListening && !partialText.isBlank()) {
            appendResult(null)
            deliver()
        }
        try {
            recognizer?.stopListening()
            recognizer?.destroy()
        } catch (exception: Exception) {
        }
        recognizer = null
        level.floatValue = 0.0f
    }

    companion object {
        @JvmStatic
        fun joinNonEmpty(vararg v: String): String {
            val mapped = ArrayList<String>(v.size)
            for (element in v) {
                mapped.add(element.trim().toString())
            }
            val filtered = ArrayList<String>()
            for (element1 in mapped) {
                if (element1.length > 0) {
                    filtered.add(element1)
                }
            }
            return filtered.joinToString(" ")
        }
    }

}
