package app.settings

import androidx.compose.runtime.MutableState

/**
 * Click action on one captured state, by kind: 27 takes one from the repeat interval (never below
 * 1), 28 adds one to it (the −/+ buttons of the repeat editor, SettingsComposable); 24 clears a
 * picked day ("Hoje" of the home calendar, FriendRequestLambda kind 2), and so does 25 ("Voltar
 * para hoje", FolderContentLambda kind 5).
 */
class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val interval = state as MutableState<Int>
        when (kind) {
            27 -> interval.value = (interval.value - 1).coerceAtLeast(1)
            28 -> interval.value = interval.value + 1
            24, 25 -> (state as MutableState<Long?>).value = null
        }
    }
}
