/*
 * Identifies a subtask edit by the subtask's id; toString prints it as EditSubtask.
 */
package app.tasks.ui

internal data class EditSubtaskAction(val id: String) : SubtaskAction() {
    override fun toString(): String = "EditSubtask(id=$id)"
}
