package app.settings

import androidx.compose.runtime.MutableState

/** Switch callback that writes the new value into its state; kind 15 is "Último dia do mês". */
class NamedAction(private val state: MutableState<*>, private val kind: Int) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        when (kind) {
            15 -> (state as MutableState<Boolean>).value = checked
        }
    }
}
