package app.icons

import adapters.PlaceholderIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DriveFileMove
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.LowPriority
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.Title
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of a task's fields and of the smart filters. Where the code doesn't show which icon it is,
 * the getter gives the plain placeholder shape.
 */
object AppIcons {
    /** Priority: the flag. */
    @JvmStatic fun flag(): ImageVector = Icons.Filled.Flag

    @JvmStatic fun lowPriorityIcon(): ImageVector = Icons.Filled.LowPriority

    @JvmStatic fun highPriorityIcon(): ImageVector = Icons.Filled.PriorityHigh

    /** "Descrição": a task's notes. */
    @JvmStatic fun notes(): ImageVector = Icons.AutoMirrored.Filled.Notes

    /** "Sem data", as in the date shortcuts. */
    @JvmStatic fun noDate(): ImageVector = Icons.Filled.Block

    /** "Mover para…". */
    @JvmStatic fun moveTo(): ImageVector = Icons.AutoMirrored.Filled.DriveFileMove

    @JvmStatic fun title(): ImageVector = Icons.Filled.Title

    /** "Reconhecimento inteligente" and the "aurora" sound. */
    @JvmStatic fun smart(): ImageVector = PlaceholderIcons.unnamed()

    /** "Alarmes podem atrasar". */
    @JvmStatic fun alarmWarn(): ImageVector = PlaceholderIcons.unnamed()

    /** A due date without recurrence. */
    @JvmStatic fun defaultIcon(): ImageVector = PlaceholderIcons.unnamed()

    /** The tip banners. */
    @JvmStatic fun tipIcon(): ImageVector = PlaceholderIcons.unnamed()

    /** "Termos de uso". */
    @JvmStatic fun termsIcon(): ImageVector = PlaceholderIcons.unnamed()
}
