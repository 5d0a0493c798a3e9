package app.common

import app.settings.AvatarColorUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tap that starts work on [scope]. Kind 11: save [arg] as the user's avatar colour on the server. */
class ScopedAction(private val kind: Int, private val scope: CoroutineScope, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        val update = AvatarColorUpdate(arg as String)
        scope.launch { update(this) }
    }
}
