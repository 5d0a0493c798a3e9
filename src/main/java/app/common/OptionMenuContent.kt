package app.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The items of an option row's drop-down menu. Each option is a (label, action) pair; the one whose
 * label equals [selected] (or, without it, [value]) carries a check. Picking one closes the menu
 * ([expanded] set to false) and runs its action.
 */
class OptionMenuContent(
    private val options: List<*>?,
    private val expanded: MutableState<Any?>,
    private val selected: String?,
    private val value: String,
    private val kind: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        for (option in options.orEmpty()) {
            val pair = option as Pair<*, *>
            val label = pair.first as String
            val current = label == (selected ?: value)
            DropdownMenuItem(
                text = { Text(label) },
                onClick = {
                    expanded.value = false
                    (pair.second as Function0<*>).invoke()
                },
                trailingIcon = if (current) ({ Icon(Icons.Filled.Check, null) }) else null,
            )
        }
    }
}
