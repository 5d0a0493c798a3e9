package app.actionicons

import adapters.PlaceholderIcons
import androidx.compose.ui.graphics.vector.ImageVector

/** "Extrair tarefas…"; the code doesn't show its icon. */
object ActionIcons {
    @JvmStatic fun extractTasksIcon(): ImageVector = PlaceholderIcons.unnamed()
}
