package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** People, search and share. */
object MiscIcons {
    /** A shared folder or task's people. */
    @JvmStatic fun people(): ImageVector = Icons.Filled.People

    @JvmStatic fun search(): ImageVector = Icons.Filled.Search

    @JvmStatic fun share(): ImageVector = Icons.Filled.Share
}
