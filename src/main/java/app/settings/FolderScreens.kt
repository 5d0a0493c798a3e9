package app.settings

import folders.folderPresets

/**
 * The folder screens' shared values. FOLDER_ICONS is the list of icons a folder can take (the
 * emoji of the folder editor's icon menu, folders.folderPresets).
 */
object FolderScreens {
    @JvmField
    val FOLDER_ICONS: List<String> = folderPresets
}
