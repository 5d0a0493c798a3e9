package app.icons

import adapters.PlaceholderIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NextWeek
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the main places and of reminders (inbox, folders, alarm, bell, calendar). The outlined
 * variants of the tab bar come straight from Icons.Outlined.
 */
object StarIcons {
    @JvmStatic fun inbox(): ImageVector = Icons.Filled.Inbox

    @JvmStatic fun folder(): ImageVector = Icons.Filled.Folder

    @JvmStatic fun star(): ImageVector = Icons.Filled.Star

    /** The app's calendar icon (the month view, "Próximos 7 dias", due dates). */
    @JvmStatic fun calendar(): ImageVector = Icons.Filled.CalendarMonth

    /** The bell of reminders and notifications. */
    @JvmStatic fun bell(): ImageVector = Icons.Filled.Notifications

    @JvmStatic fun alarm(): ImageVector = Icons.Filled.Alarm

    @JvmStatic fun settings(): ImageVector = Icons.Filled.Settings

    /** A clock: the time of a task or of a daily summary. */
    @JvmStatic fun schedule(): ImageVector = Icons.Filled.Schedule

    @JvmStatic fun info(): ImageVector = Icons.Filled.Info

    @JvmStatic fun nextWeekIcon(): ImageVector = Icons.AutoMirrored.Filled.NextWeek

    /** The "neon" alarm sound; the code doesn't show its icon. */
    @JvmStatic fun neon(): ImageVector = PlaceholderIcons.unnamed()
}
