package app.onboarding

import androidx.compose.runtime.MutableState
import app.model.Announcer
import app.model.IconType
import app.model.Project
import app.model.TaskStore

/**
 * The "Excluir pasta" confirm buttons of ScreenComposable's folder dialogs (variants 2 and 5): the
 * folder is deleted like TrashDeleteAction's delete branch ([TaskStore.deleteProject], then the
 * "Pasta excluída" notice). Kind 4 also closes its dialog ([third], a flag) and then runs
 * [second]; kind 7 runs [second] and then [third].
 */
class DeleteFolderAction private constructor(
    private val project: Project,
    private val second: () -> Unit,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    constructor(project: Project, onDone: () -> Unit, dialog: MutableState<*>, kind: Int) : this(project, onDone, dialog as Any?, kind)

    constructor(project: Project, onFirst: () -> Unit, onSecond: () -> Unit, kind: Int) : this(project, onFirst, onSecond as Any?, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 4) (third as MutableState<Any?>).value = false
        TaskStore.deleteProject(project.id)
        Announcer.announce("Pasta excluída", IconType.TRASH, null, null)
        second()
        if (kind == 7) (third as () -> Unit)()
    }
}
