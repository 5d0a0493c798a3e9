package app.tasks.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.focus.FocusRequester
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.screens.QuickAdd

class DelayedRefresh(
    val query: FocusRequester,
    val prefs: QuickAdd,
    val view: VoiceInputController,
    val root: View,
    val context: Context,
    val navigator: ActivityResultLauncher<String>,
    val pending: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 350 ms, then requests focus. Any exception from it is dropped so the rest still
        // runs.
        delay(350)
        try { query.requestFocus() } catch (e: Exception) { }
        // Voice input starts only when prefs.dictate is set, a further 150 ms later.
        if (prefs.dictate) {
            delay(150)
            startVoiceInput(view, root, context, navigator, pending)
        }
    }
}
