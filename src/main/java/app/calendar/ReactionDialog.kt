package app.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Project
import app.screens.currentColors

/**
 * Lazy-list rows of a folder's calendar (PinEntryHandler case 1), by kind: 2 is the row shown when
 * the picked day has no task of the folder — [target] is the folder id the day header adds to,
 * [project] the folder.
 */
internal class ReactionDialog(
    private val target: String?,
    private val project: Project?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: Any) {
        when (kind) {
            2 -> Text(
                "Nenhuma tarefa neste dia.",
                Modifier.fillMaxWidth().padding(vertical = 30.dp),
                color = currentColors().secondary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
