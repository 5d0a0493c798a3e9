package app.settings

import app.model.Project
import app.screens.HomeNavigator

/** Click action on a folder row of the browse menu; kind 1 opens the folder's page. */
class FolderClick(private val folder: Project, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> HomeNavigator.openFolder(folder.id)
        }
    }
}
