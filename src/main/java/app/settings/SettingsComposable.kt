/*
 * A composable function object that draws one of three settings widgets, chosen by kind. Kind 0 is
 * a delete button that is enabled only after the confirmation word is typed. Kind 1 is an interval
 * editor with minus and plus buttons, plus an optional last-day-of-month toggle. Any other kind is
 * an alarm switch. Its untyped fields are cast according to kind, and each click handler is held
 * with remember so recomposition reuses it.
 */
package app.settings

import adapters.PlaceholderIcons
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.LaunchAction
import app.screens.UiComponents
import app.screens.Reminders
import kotlinx.coroutines.CoroutineScope
import app.screens.currentColors

/**
 * Composable content used by the settings screens; [kind] selects the delete-account
 * confirm button (0), the repeat interval editor (1) or the alarm toggle (2).
 */
class SettingsComposable : @Composable () -> Unit {
    /**
     * The label-based constructor always sets 1; the general constructor takes it from the caller.
     */
    private val kind: Int
    /**
     * Untyped and cast in invoke: a scope for kind 0, a label String for kind 1, and unused
     * otherwise.
     */
    private val data: Any?
    private val extra: Any?
    private val textState: MutableState<*>
    private val otherState: MutableState<*>

    /**
     * Builds the interval editor: repeatState becomes textState, dueState becomes otherState, and
     * customDueState becomes extra.
     */
    constructor(
        label: String,
        repeatState: MutableState<*>,
        dueState: MutableState<*>,
        customDueState: MutableState<*>,
    ) {
        kind = 1
        data = label
        textState = repeatState
        otherState = dueState
        extra = customDueState
    }

    constructor(
        data: Any?,
        extra: Any?,
        textState: MutableState<*>,
        otherState: MutableState<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.data = data
        this.extra = extra
        this.textState = textState
        this.otherState = otherState
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke() {
		// Kinds other than 0 and 1 all render the alarm switch.
		when (kind) {
			0 -> {
				val scope = data as CoroutineScope
				val onDeleted = extra as () -> Unit
				// Keyed on scope and callback, so one LaunchAction survives recompositions and is
				// rebuilt only when either key changes; it also receives both states and code 5.
				val onClick = remember(scope, onDeleted) {
					LaunchAction(scope, textState, otherState, onDeleted, 5)
				}
				// Enabled only once the confirmation word has been typed
				TextButton(
					onClick = onClick,
					enabled = (textState.value as String).trim().equals("EXCLUIR", ignoreCase = true),
					content = SettingsLambdas.deleteButtonContent,
				)
			}
			1 -> {
				Row(
					modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
					verticalAlignment = Alignment.CenterVertically,
				) {
					// Shows the count from textState and then the unit label, e.g. value 3 with
					// label "dias" renders "A cada 3 dias".
					Text(
						"A cada ${textState.value} ${data as String}",
						modifier = Modifier.weight(1f),
						color = currentColors().text,
						fontSize = 17.sp,
					)
					// remember has no keys, so the StateAction is built once and kept for this
					// slot; minus and plus differ only by code 27 or 28.
					Box(
						modifier = Modifier.size(36.dp).clip(CircleShape).background(currentColors().surface)
							.clickable(onClick = remember { StateAction(textState, 27) }),
						contentAlignment = Alignment.Center,
					) {
						Icon(Icons.Filled.Remove, "Menos", tint = currentColors().text)
					}
					Spacer(Modifier.width(10.dp))
					Box(
						modifier = Modifier.size(36.dp).clip(CircleShape).background(currentColors().surface)
							.clickable(onClick = remember { StateAction(textState, 28) }),
						contentAlignment = Alignment.Center,
					) {
						Icon(Icons.Filled.Add, "Mais", tint = currentColors().text)
					}
				}
				// The last-day toggle appears only while otherState holds "monthly"; any other
				// value hides it.
				if (otherState.value as String == "monthly") {
					UiComponents.divider(16f)
					val customDue = extra as MutableState<*>
					val checked = customDue.value as Boolean
					// The switch shows the Boolean in extra, and changes go to NamedAction with
					// code 15.
					val onChange = remember { NamedAction(customDue, 15) }
					UiComponents.toggleSwitch(null, "Último dia do mês", checked = checked, onCheckedChange = onChange)
				}
			}
			else -> {
				val icon = PlaceholderIcons.e2_u_2_k()
				// The sheet's alarm state, read here so the switch follows each flip.
				val checked = otherState.value as Boolean
				val reminders = extra as Reminders
				// Keyed on reminders, so a new Reminders instance gets a fresh AlarmSwitchAction,
				// built with both states and code 5.
				val onChange = remember(reminders) { AlarmSwitchAction(textState, reminders, otherState, 5) }
				UiComponents.toggleSwitch(icon, "Tocar como alarme", checked = checked, onCheckedChange = onChange)
			}
		}
	}
}
