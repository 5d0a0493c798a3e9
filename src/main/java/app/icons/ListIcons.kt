package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Label
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.AlarmOn
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.Snooze
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the task list rows and their menus. Each getter hands out the material icon, which the
 * library builds once and caches.
 */
object ListIcons {
    @JvmStatic fun repeatIcon(): ImageVector = Icons.Filled.Repeat

    /** The check mark of a selected option. */
    @JvmStatic fun checkIcon(): ImageVector = Icons.Filled.Check

    @JvmStatic fun labelIcon(): ImageVector = Icons.AutoMirrored.Filled.Label

    @JvmStatic fun sortIcon(): ImageVector = Icons.AutoMirrored.Filled.Sort

    @JvmStatic fun newFolderIcon(): ImageVector = Icons.Filled.CreateNewFolder

    @JvmStatic fun snoozeIcon(): ImageVector = Icons.Filled.Snooze

    /** "Subir": moves a folder one place up. */
    @JvmStatic fun up(): ImageVector = Icons.Filled.KeyboardArrowUp

    @JvmStatic fun deleteIcon(): ImageVector = Icons.Filled.Delete

    /** A task's folder chip (an inbox task takes StarIcons.inbox). */
    @JvmStatic fun list(): ImageVector = Icons.AutoMirrored.Filled.List

    @JvmStatic fun alarmOn(): ImageVector = Icons.Filled.AlarmOn

    @JvmStatic fun biometricIcon(): ImageVector = Icons.Filled.Fingerprint
}
