/*
 * Renders one of eight controls chosen by kind, all bound to a single shared String state. Seven
 * branches are text buttons whose click handler is a StateSetter, TimerSetter or NoopAction3 built
 * over that state with a fixed code. Their content comes from shared lambda holders. Kind 5
 * instead shows a warning text and an input field whose change callback is a StateSetter.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tasks.ui.AlarmMenuLambdas
import app.alarm.NoopAction3
import app.pin.ComposeUtils.TextInputField
import app.settings.SwitchLambdas
import app.settings.TimerLambdas
import app.settings.TimerSetter
import app.settings.ToggleLambdas
import app.settings.StateSetter

/**
 * kind picks the branch, and any value outside 0 to 6 falls to the NoopAction3 button.
 */
internal class ScreenContent(private val state: MutableState<String>, private val kind: Int) {
    @Composable
    fun Content() {
        when (kind) {
            // remember keeps the handler stable across recompositions. The cast gives the shared
            // content lambda TextButton's RowScope content type.
            0 -> TextButton(onClick = remember { StateSetter(state, 6) }, content = ComposableConstants.headerContent as @Composable RowScope.() -> Unit)
            1 -> TextButton(onClick = remember { StateSetter(state, 7) }, content = ComposableConstants.bodyContent as @Composable RowScope.() -> Unit)
            2 -> TextButton(onClick = remember { StateSetter(state, 28) }, content = SwitchLambdas.switchLambdaA as @Composable RowScope.() -> Unit)
            3 -> TextButton(onClick = remember { StateSetter(state, 29) }, content = SwitchLambdas.switchLambdaD as @Composable RowScope.() -> Unit)
            4 -> TextButton(onClick = remember { TimerSetter(state, 3) }, content = TimerLambdas.timerLambdaG as @Composable RowScope.() -> Unit)
            5 -> Column {
                Text("Esta ação não pode ser desfeita. Digite EXCLUIR para confirmar.")
                Spacer(Modifier.height(10.dp))
                // Reading state.value here makes the Column recompose when the text changes, which
                // keeps the field showing the current state.
                val field = state.value
                TextInputField(
                    field,
                    remember { @Suppress("UNCHECKED_CAST") StateSetter(state as MutableState<Any?>, 1) as (String) -> Unit },
                    "Digite EXCLUIR",
                )
            }
            6 -> TextButton(onClick = remember { TimerSetter(state, 9) }, content = ToggleLambdas.toggleLambdaB as @Composable RowScope.() -> Unit)
            else -> TextButton(onClick = remember { NoopAction3(state, 18) }, content = AlarmMenuLambdas.alarmOptionO as @Composable RowScope.() -> Unit)
        }
    }
}
