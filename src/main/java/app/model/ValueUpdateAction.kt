package app.model

import androidx.compose.runtime.MutableState

/**
 * Day pick of the home calendar (FriendRequestLambda kind 2): stores the picked day in [state], or
 * null when it is [today], which brings back the today layout.
 */
class ValueUpdateAction(private val today: Long, private val state: MutableState<Long?>) : (Long) -> Unit {
    override fun invoke(day: Long) {
        state.value = if (DateUtils.isSameDay(day, today)) null else day
    }
}
