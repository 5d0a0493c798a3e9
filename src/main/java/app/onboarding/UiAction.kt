package app.onboarding

import androidx.compose.runtime.MutableState
import app.model.Project
import app.model.TaskComment
import app.model.TaskStore
import app.settings.FriendEntry

/**
 * Menu-entry clicks over three captured values, by kind. Every kind first closes the menu whose
 * open flag it holds.
 * 3: a folder of the parent-folder menu (MenuContentLambda kind 1): first = that Project, second =
 * the menu's open flag, third = the state of the chosen parent folder id, which takes its id.
 * 5: "Desfazer amizade" of a friend's menu (MenuContentLambda kind 2): first = the FriendEntry,
 * second = the menu's open flag, third = the pending-removal state, which takes the person (the
 * confirmation dialog asks about it; KeypadActions clears it when the removal runs).
 * 17: a folder of the task's move menu (ModeMenuContent): first = the task id, second = the menu's
 * open flag, third = the Project the task moves into.
 * 20 (and any other): "Apagar" of a comment's menu (MenuContentLambda kind 7): first = the task id,
 * second = the state of the open comment menu's id, third = the TaskComment, removed from the task.
 */
class UiAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> {
                (second as MutableState<Any?>).value = false
                (third as MutableState<Any?>).value = (first as Project).id
            }
            5 -> {
                (second as MutableState<Any?>).value = false
                (third as MutableState<Any?>).value = (first as FriendEntry).person
            }
            17 -> {
                (second as MutableState<Any?>).value = false
                val project = third as Project
                // A task that is no longer stored is left alone.
                TaskStore.findTask(first as String)?.let { TaskStore.updateTaskInternal(it.copy(projectId = project.id)) }
            }
            else -> {
                (second as MutableState<Any?>).value = null
                val comment = third as TaskComment
                TaskStore.updateTask(first as String) { task -> task.copy(comments = task.comments.filter { it.id != comment.id }) }
            }
        }
    }
}
