package app.keys

import adapters.PlaceholderIcons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the empty states, the setup's end and the "sistema" alarm sound. The code doesn't show
 * which icons they are, so each is the plain placeholder shape.
 */
object BoardIcons {
    /** "Nenhuma tarefa aqui". */
    @JvmStatic fun noTasks(): ImageVector = PlaceholderIcons.unnamed()

    /** Today's empty state when tasks were done today. */
    @JvmStatic fun emptyIcon(): ImageVector = PlaceholderIcons.unnamed()

    /** The setup's last page. */
    @JvmStatic fun successIcon(): ImageVector = PlaceholderIcons.unnamed()

    /** The phone's own alarm sound. */
    @JvmStatic fun system(): ImageVector = PlaceholderIcons.unnamed()
}
