package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TaskItem
import app.pin.TaskUi
import app.screens.currentColors

// The rows of a list section (ActionHandler kind 5): the header, a hint while the list is empty,
// then the content. Only ActionHandler calls these; what they show is read from its call shape.

/** The line that opens the section. */
@Composable
fun SectionHeader() {
    HorizontalDivider(Modifier.padding(horizontal = 18.dp, vertical = 8.dp), color = currentColors().surface2)
}

/** Shown while the section's list is empty: the message [state] holds, when it holds one. */
@Composable
fun EmptySectionHint(state: MutableState<*>) {
    val message = state.value as? String
    if (!message.isNullOrEmpty()) {
        Text(
            message,
            Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
            color = currentColors().secondary,
            fontSize = 14.sp
        )
    }
}

/** The section's tasks, one row each. */
@Composable
fun SectionContent(items: List<*>, state: MutableState<*>) {
    Column(Modifier.fillMaxWidth()) {
        for (item in items) {
            if (item is TaskItem) TaskUi.SwipeActions(item)
        }
    }
}
