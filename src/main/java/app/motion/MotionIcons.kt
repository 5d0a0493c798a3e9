package app.motion

import adapters.PlaceholderIcons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the code doesn't show (productivity, a task's deadline, the "despertar" sound): each is the
 * plain placeholder shape.
 */
object MotionIcons {
    /** "Produtividade" and the "cristal" sound. */
    @JvmStatic fun productivity(): ImageVector = PlaceholderIcons.unnamed()

    /** "Prazo": a task's deadline. */
    @JvmStatic fun deadline(): ImageVector = PlaceholderIcons.unnamed()

    /** The "despertar" sound. */
    @JvmStatic fun wake(): ImageVector = PlaceholderIcons.unnamed()
}
