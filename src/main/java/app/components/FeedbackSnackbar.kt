package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.ToastMessage
import app.screens.FolderListContent
import app.screens.HighlightSequence

/**
 * The toast of the root screen: [feedback] slides in above the bottom edge ([bottomPadding] keeps it
 * clear of the tab bar), stays 3.5 s and leaves; [onDismiss] runs once it is gone. Its body (icon,
 * text, optional action) is FolderListContent kind 0; HighlightSequence times it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FeedbackSnackbar(feedback: ToastMessage?, bottomPadding: Dp, onDismiss: () -> Unit) {
    // The toast on screen, kept while it animates out, and whether it is shown.
    val shown = remember { mutableStateOf<ToastMessage?>(null) }
    val visible = remember { mutableStateOf(false) }
    // A new feedback restarts the sequence; null leaves the states as they are.
    LaunchedEffect(feedback) { HighlightSequence(feedback, onDismiss, shown, visible)() }
    Box(
        Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, bottom = bottomPadding),
        contentAlignment = Alignment.BottomCenter
    ) {
        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { it }
        ) {
            FolderListContent(shown as MutableState<Any?>, visible as MutableState<Any?>, 0)(this)
        }
    }
}

/** [FeedbackSnackbar] with an explicit composer, for the compiled-form callers (DragCallback kind 1). */
@JvmName("FeedbackSnackbarC")
fun FeedbackSnackbar(feedback: ToastMessage?, bottomPadding: Dp, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    explicit(composer) { FeedbackSnackbar(feedback, bottomPadding, onDismiss) }

@Suppress("UNCHECKED_CAST")
private fun explicit(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 1)
