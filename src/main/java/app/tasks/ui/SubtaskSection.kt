/*
 * Draws the subtask header row of a lazy list: the title, an optional progress text, an expand
 * toggle and an add button. The toggle flips expandedState, which the caller owns. The add button
 * hands task, scope, editingState, dialogState and the FocusRequester to ScreenActionRunner in
 * mode 1.
 */
package app.tasks.ui

import adapters.PlaceholderIcons
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TaskItem
import app.screens.currentColors
import kotlinx.coroutines.CoroutineScope

/**
 * modifier is a FocusRequester, passed unchanged to the add action.
 */
class SubtaskSection(
    val scope: CoroutineScope,
    val expandedState: MutableState<Boolean>,
    val editingState: MutableState<Any?>,
    val dialogState: MutableState<Any?>,
    val modifier: FocusRequester,
    val task: TaskItem,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Padding is start 20, top 18, end 12 and bottom 6 dp.
        Row(modifier = Modifier.fillMaxWidth(1f).padding(20.dp, 18.dp, 12.dp, 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Subtarefas",
                color = currentColors().text,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold)
            val duplicateTarget = task.subtaskProgress
            // A null progress hides both the text and its 8 dp gap.
            if (duplicateTarget != null) {
                Spacer(Modifier.width(8.dp))
                Text(text = duplicateTarget,
                    color = currentColors().secondary,
                    fontSize = 14.sp)
            }
            // The weighted spacer with fill takes all leftover width, which pushes the buttons to
            // the row's end.
            Spacer(Modifier.weight(1f, true))
            // With no subtasks the toggle is left out, but the add button still shows.
            if (task.subtasks.isNotEmpty()) {
                // remember has no keys, so the toggle lambda is built once; it reads the state on
                // each click and flips its current value.
                val expandModifier = Modifier.size(36.dp).clip(CircleShape)
                    .clickable(onClick = remember { { expandedState.value = !expandedState.value } })
                Box(expandModifier, contentAlignment = Alignment.Center) {
                    // Reading expandedState.value here recomposes the icon each time the toggle
                    // flips.
                    Icon(imageVector = if (expandedState.value) PlaceholderIcons.k1_c_2_o() else PlaceholderIcons.e2_u_2_q(), contentDescription = null, tint = currentColors().secondary)
                }
            }
            // Keyed only on task and scope, so editingState, dialogState and the FocusRequester
            // keep their first captured values until one of those keys changes.
            val addModifier = Modifier.size(36.dp).clip(CircleShape)
                .clickable(onClick = remember(task, scope) { @Suppress("UNCHECKED_CAST") (ScreenActionRunner(task, scope, editingState, dialogState, modifier, 1) as () -> Unit) })
            Box(addModifier, contentAlignment = Alignment.Center) {
                // Unlike the toggle icon, this one carries a content description for
                // accessibility.
                Icon(imageVector = Icons.Filled.Add, contentDescription = "Adicionar subtarefa", tint = currentColors().accent)
            }
        }
    }

}
