package app.screens

import androidx.compose.runtime.MutableState

/** "Hoje" of the events calendar (FriendRequestLambda kind 1): sets [state] back to [value], the start value the list was given. */
class ValueResetAction(private val value: Long, private val state: MutableState<Long>) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
