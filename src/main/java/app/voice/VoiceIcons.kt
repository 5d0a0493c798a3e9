package app.voice

import adapters.PlaceholderIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Mic
import androidx.compose.ui.graphics.vector.ImageVector

/** Dictation and sound icons. */
object VoiceIcons {
    /** "Ditado e atalhos". */
    @JvmStatic fun dictation(): ImageVector = Icons.Filled.Mic

    /** A sound playing its preview. */
    @JvmStatic fun volume(): ImageVector = Icons.AutoMirrored.Filled.VolumeUp

    /** The "Navegar" tab; the code doesn't show its icon. */
    @JvmStatic fun browse(): ImageVector = PlaceholderIcons.unnamed()

    /** The "pulso" sound; the code doesn't show its icon. */
    @JvmStatic fun pulse(): ImageVector = PlaceholderIcons.unnamed()
}
