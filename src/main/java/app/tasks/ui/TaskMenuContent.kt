package app.tasks.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import app.model.TaskItem
import app.model.TaskStore
import app.screens.HomeNavigator
import app.screens.StateActionLambda
import app.screens.TaskExitDialog
import app.settings.StateResetAction
import n2.l_2

/**
 * Menu body used as ColumnScope content. Every item's handler receives subtractorState.
 */
class TaskMenuContent(
    val label: String,
    val onAction: () -> Unit,
    val context: Context,
    val task: TaskItem,
    val subtractorState: MutableState<Boolean>,
    val isEnabled: Boolean,
    val visibilitySubtract: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(menuScope: ColumnScope) {
        // Each onClick is remembered with the values it captures as keys, so a recomposition with
        // unchanged inputs keeps the same handler instance.
        // The labels are compiled-form lambdas (AlarmMenuLambdas) and take the composer themselves.
        val composer = currentComposer
        // Duplicar: the menu closes and the copy opens.
        DropdownMenuItem(
            text = { AlarmMenuLambdas.duplicateOption.invoke(composer, 0) },
            onClick = remember(label, onAction) {
                {
                    subtractorState.value = false
                    onAction()
                    TaskStore.duplicateTask(label)?.let { HomeNavigator.openItem(it.id) }
                    Unit
                }
            },
            leadingIcon = { AlarmMenuLambdas.duplicateIcon.invoke(composer, 0) },
        )
        // Copiar texto (n2.l_2 kind 2).
        DropdownMenuItem(
            text = { AlarmMenuLambdas.copyTextOption.invoke(composer, 0) },
            onClick = remember(context, task) { { l_2(task, onAction, subtractorState, context, 2).invoke(); Unit } },
            leadingIcon = { AlarmMenuLambdas.copyTextIcon.invoke(composer, 0) },
        )
        // Adiar 1 hora.
        DropdownMenuItem(
            text = { AlarmMenuLambdas.postponeOption.invoke(composer, 0) },
            onClick = remember(label) { { @Suppress("UNCHECKED_CAST") StateActionLambda(label, subtractorState as MutableState<Any?>, 5).invoke(); Unit } },
            leadingIcon = { AlarmMenuLambdas.postponeIcon.invoke(composer, 0) },
        )
        // Abrir tela de alarme (n2.l_2 kind 12).
        DropdownMenuItem(
            text = { AlarmMenuLambdas.openAlarmOption.invoke(composer, 0) },
            onClick = remember(label, task, context) { { l_2(label, task, context, subtractorState).invoke(); Unit } },
            leadingIcon = { AlarmMenuLambdas.openAlarmIcon.invoke(composer, 0) },
        )
        HorizontalDivider()
        // Apagar ("Sair desta tarefa" for a task someone shared). Remembered without keys: this
        // handler is built once and keeps the first subtractorState and visibilitySubtract it received.
        DropdownMenuItem(
            text = { TaskExitDialog(3, isEnabled).invoke(composer, 0) },
            onClick = remember { { StateResetAction(subtractorState, visibilitySubtract, 7).invoke(); Unit } },
            leadingIcon = { TaskExitDialog(4, isEnabled).invoke(composer, 0) },
        )
    }

}
