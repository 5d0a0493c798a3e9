/*
 * Fills a dropdown menu column. Mode 0 adds four priority entries, 1 through 4. Any other mode
 * adds an inbox entry, then one entry per active project from TaskStore. Each click handler is
 * remembered with name and the entry's value as keys, so a recomposition with the same inputs
 * reuses it. selectedState goes to every click action, and onSelect only to the trailing icons.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model.Project
import app.model.TaskItem
import app.model.TaskStore
import app.onboarding.ClickAction
import app.onboarding.UiAction
import app.screens.CountMatchIcon
import app.screens.FolderActions
import app.screens.FolderIconContent
import app.screens.PriorityLabel
import app.screens.StateActionLambda

class ModeMenuContent(val name: String, val selectedState: MutableState<Boolean>, val onSelect: TaskItem, val mode: Int) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(menuScope: ColumnScope) {
        when (mode) {
            0 -> {
                // Runs for priorities 1, 2, 3 and 4, which gives four items.
                var priority = 1
                while (priority <= 4) {
                    // Fixed copy of the loop counter, so the remember key and the captured
                    // arguments hold this pass's priority.
                    val current = priority
                    DropdownMenuItem(
                        text = PriorityLabel(current, 6) as @Composable () -> Unit,
                        onClick = remember(name, current) { ClickAction(name, selectedState, current) },
                        leadingIcon = PriorityLabel(current, 7) as @Composable () -> Unit,
                        trailingIcon = CountMatchIcon(onSelect, current, 1) as @Composable () -> Unit,
                    )
                    priority = priority + 1
                }
            }
            else -> {
                // The inbox entry always comes first and has no trailing icon.
                DropdownMenuItem(
                    text = AlarmMenuLambdas.inboxOption as @Composable () -> Unit,
                    onClick = remember(name) { @Suppress("UNCHECKED_CAST") StateActionLambda(name, selectedState as MutableState<Any?>, 6) },
                    leadingIcon = AlarmMenuLambdas.inboxIcon as @Composable () -> Unit,
                )
                val store = TaskStore
                // Items follow the order of activeProjects; with no active projects only the inbox
                // entry remains.
                val projects = store.activeProjects().iterator()
                while (projects.hasNext()) {
                    // Throws ClassCastException if activeProjects yields anything that is not a
                    // Project.
                    val project = projects.next() as Project
                    // Keyed on project, so each project keeps its own handler across
                    // recompositions.
                    DropdownMenuItem(
                        text = FolderActions(project, 8) as @Composable () -> Unit,
                        onClick = remember(name, project) { UiAction(name, selectedState, project, 17) },
                        leadingIcon = FolderActions(project, 9) as @Composable () -> Unit,
                        trailingIcon = { FolderIconContent(onSelect, project, 1)() },
                    )
                }
            }
        }
    }

}
