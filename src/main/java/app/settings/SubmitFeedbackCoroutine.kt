/*
 * Submits feedback built from the current form states and reports the result. The request is sent
 * to "feedback_send" on Dispatchers.IO with a trimmed title and message and a fixed platform value
 * of "android". On success it puts the server's message, or a default thank-you text, into
 * resultState, plays haptic feedback if enabled and clears the title and message. An ApiException
 * is announced instead. loadingState is cleared in every case.
 */
package app.settings

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import app.model.ApiException
import app.model.ApiRequest
import app.model.Announcer
import app.model.IconType
import app.model.Settings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SubmitFeedbackCoroutine(
    private val feedbackView: View,
    private val kindState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val areaState: MutableState<String>,
    private val resultState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The launch entry of the compiled-form caller (ViewClickLambda): runs [invoke]. */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val r = withContext(
                Dispatchers.IO,
                ApiRequest(
                    "feedback_send",
                    mapOf(
                        "kind" to kindState.value,
                        "title" to titleState.value.trim(),
                        "message" to messageState.value.trim(),
                        "area" to areaState.value,
                        "platform" to "android",
                    ),
                    null,
                ),
            )
            val data = r as JSONObject
            var message = "Recebemos! Obrigado por ajudar a melhorar o H6LIST."
            // The isNull check keeps the default text when the server sends "message": null. Any
            // other value goes through toString, so the number 5 becomes "5".
            if (data.has("message") && !data.isNull("message")) {
                data.opt("message")?.toString()?.let { message = it }
            }
            resultState.value = message
            if (Settings.haptics) {
                // HapticFeedbackConstants.CONFIRM exists from API 30 on. Older devices fall back
                // to LONG_PRESS.
                if (Build.VERSION.SDK_INT >= 30) {
                    feedbackView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                } else {
                    feedbackView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            }
            // The inputs are cleared only after a successful send, so a failed submission keeps
            // what the user typed.
            titleState.value = ""
            messageState.value = ""
        } catch (e: ApiException) {
            Announcer.announce(e.message ?: "Erro", IconType.ERROR, null, null)
        } finally {
            // Running in finally re-enables the form even after an error or cancellation.
            loadingState.value = false
        }
    }
}
