package app.model

import adapters.PlaceholderIcons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The folder types of the folder editor's type menu (FolderListContent kinds above 2): key (Project.layout)
 * to label and icon, with the labels and icons of the folder screen's view menu (Lista, Quadro,
 * Calendário). The key is what gets stored.
 */
val folderOptions: List<Pair<String, Pair<String, ImageVector>>> = listOf(
    "list" to ("Lista" to PlaceholderIcons.x0_c_2_A()),
    "board" to ("Quadro" to PlaceholderIcons.a_a_2_F()),
    "calendar" to ("Calendário" to PlaceholderIcons.O2_a_2_l()),
)
