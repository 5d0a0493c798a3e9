package notifyicons

import adapters.PlaceholderIcons
import androidx.compose.ui.graphics.vector.ImageVector

/** "Ajustes de notificação"; the code doesn't show its icon. */
object NotificationIcons {
    @JvmStatic fun notificationSettingsIcon(): ImageVector = PlaceholderIcons.unnamed()
}
