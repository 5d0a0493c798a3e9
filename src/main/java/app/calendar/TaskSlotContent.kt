/*
 * Fills a task slot with one of three contents picked by kind, each adjusted by compact: an
 * empty-inbox message, the view options, or a red task action label.
 */
package app.calendar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.icons.StarIcons
import app.screens.ColorPalette
import app.screens.UiComponents

internal class TaskSlotContent(
    private val kind: Int, // 0 empty, 1 options, 2 unlink
    private val compact: Boolean,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Any kind other than 0 or 1 falls to the red text, whose wording switches with compact.
        when (kind) {
            // Compact mode shrinks the top padding from 60 to 10.
            0 -> UiComponents.emptyState(
                icon = StarIcons.inbox(),
                title = "Capture agora, organize depois",
                sub = "A Entrada é o lugar para despejar tudo o que vem à cabeça. Esvazie a mente e organize quando quiser.",
                topPadding = if (compact) 10 else 60,
            )
            1 -> {
                ViewOptions(true, !compact)
            }
            else -> Text(if (compact) "Excluir tarefa" else "Sair da tarefa", color = ColorPalette.Red)
        }
    }
}
