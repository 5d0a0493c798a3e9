package app.cache

import adapters.PlaceholderIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.FolderShared
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.filled.Upcoming
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of days, sharing and leaving. Where the code doesn't show which icon it is, the getter
 * gives the plain placeholder shape.
 */
object IconCache {
    @JvmStatic fun today(): ImageVector = Icons.Filled.Today

    @JvmStatic fun upcoming(): ImageVector = Icons.Filled.Upcoming

    /** "Amanhã". */
    @JvmStatic fun tomorrowIcon(): ImageVector = PlaceholderIcons.unnamed()

    /** "Visão geral da manhã". */
    @JvmStatic fun morningIcon(): ImageVector = PlaceholderIcons.unnamed()

    /** "Revisão noturna". */
    @JvmStatic fun eveningIcon(): ImageVector = PlaceholderIcons.unnamed()

    /** Today's empty state when nothing was done today. */
    @JvmStatic fun emptyIcon(): ImageVector = PlaceholderIcons.unnamed()

    @JvmStatic fun copyIcon(): ImageVector = Icons.Filled.ContentCopy

    /** A shared folder or the friends list. */
    @JvmStatic fun group(): ImageVector = Icons.Filled.Group

    @JvmStatic fun contacts(): ImageVector = Icons.Filled.Contacts

    @JvmStatic fun sharedFolder(): ImageVector = Icons.Filled.FolderShared

    /** "Sair desta tarefa". */
    @JvmStatic fun logout(): ImageVector = Icons.AutoMirrored.Filled.Logout
}
