package app.tasks.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.screens.QuickAdd

class DelayedRefresh(
    val query: m0.m_2,
    val prefs: QuickAdd,
    val view: VoiceInputController,
    val root: View,
    val context: Context,
    val navigator: d.h_2,
    val pending: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 350 ms, then runs m0.m_2.b. Any exception from it is dropped so the rest still
        // runs.
        delay(350)
        try { m0.m_2.b(query) } catch (e: Exception) { }
        // Voice input starts only when prefs.dueOnly is set, a further 150 ms later.
        if (prefs.dueOnly) {
            delay(150)
            TaskDetailScreen.startVoiceInput(view, root, context, navigator, pending)
        }
    }
}
