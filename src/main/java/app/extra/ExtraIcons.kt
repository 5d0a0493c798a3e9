package app.extra

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.ui.graphics.vector.ImageVector

/** The calendar-events page. */
object ExtraIcons {
    @JvmStatic fun event(): ImageVector = Icons.Filled.Event
}
