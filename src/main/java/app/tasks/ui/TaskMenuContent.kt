package app.tasks.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.work.ActionRunner
import app.model.TaskItem
import app.onboarding.UiAction
import app.screens.PinToggleContent
import app.screens.StateActionLambda
import app.settings.StateResetAction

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
        DropdownMenuItem(
            text = AlarmMenuLambdas.optionJ,
            onClick = remember(label, onAction) { MenuItemAction(label, onAction, subtractorState, 0) },
            leadingIcon = AlarmMenuLambdas.optionK,
        )
        DropdownMenuItem(
            text = AlarmMenuLambdas.optionM,
            onClick = remember(context, task) { UiAction(context, task, subtractorState, 15) },
            leadingIcon = AlarmMenuLambdas.optionN,
        )
        DropdownMenuItem(
            text = AlarmMenuLambdas.optionOLabel,
            onClick = remember(label) { StateActionLambda(label, subtractorState, 5) },
            leadingIcon = AlarmMenuLambdas.optionOIcon,
        )
        DropdownMenuItem(
            text = AlarmMenuLambdas.optionPLabel,
            onClick = remember(label, task, context) { ActionRunner(label, task, context, subtractorState) },
            leadingIcon = AlarmMenuLambdas.optionPIcon,
        )
        HorizontalDivider()
        // Remembered without keys: this handler is built once and keeps the first subtractorState
        // and visibilitySubtract it received.
        DropdownMenuItem(
            text = PinToggleContent(3, isEnabled),
            onClick = remember { StateResetAction(subtractorState, visibilitySubtract, 7) },
            leadingIcon = PinToggleContent(4, isEnabled),
        )
    }

}
