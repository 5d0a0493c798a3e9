/*
 * Draws one fixed icon in the accent color only when the task's projectId equals the given
 * project's id, and draws nothing otherwise; kind picks a branch, but both branches make the same
 * comparison.
 */
package app.screens

import adapters.PlaceholderIcons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.model.Project
import app.model.TaskItem

// Ícone exibido quando a tarefa pertence a esta pasta.
class FolderIconContent(private val item: TaskItem, private val entry: Project, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                if (item.projectId == entry.id) {
                    Icon(PlaceholderIcons.O2_a_2_m(), contentDescription = null, tint = currentColors().accent)
                }
            }
            else -> {
                // Any kind other than 0 comes here, copies projectId into a local and shows the
                // same icon on the same match.
                val t = item.projectId
                if (t == entry.id) {
                    Icon(PlaceholderIcons.O2_a_2_m(), contentDescription = null, tint = currentColors().accent)
                }
            }
        }
    }
}
