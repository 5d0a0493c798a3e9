package app.alarm

import app.model.Project

/**
 * A folder-menu entry that hands its [folder] to [action] (e.g. "Excluir pasta" asks for the
 * delete confirmation of that folder). [kind] only tells instances apart.
 */
class FolderMenuAction(val kind: Int, val action: (Any?) -> Unit, val folder: Project) : () -> Unit {
    override fun invoke() {
        action(folder)
    }
}
