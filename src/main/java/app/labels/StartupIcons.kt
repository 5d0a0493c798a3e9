package app.labels

import adapters.PlaceholderIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.ui.graphics.vector.ImageVector

/** The full-screen permission row and the "zen" sound. */
object StartupIcons {
    /** "Tela cheia desativada". */
    @JvmStatic fun fullScreen(): ImageVector = Icons.Filled.Fullscreen

    /** The "zen" sound; the code doesn't show its icon. */
    @JvmStatic fun zen(): ImageVector = PlaceholderIcons.unnamed()
}
