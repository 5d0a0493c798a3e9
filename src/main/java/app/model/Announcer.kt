/*
 * Lets any code publish toast events to whoever collects `channel`. `announce` wraps its arguments
 * in a `ToastMessage` inside a `ToastEvent` and emits it without suspending.
 */
package app.model

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object Announcer {
    val queue: MutableSharedFlow<ToastEvent> = MutableSharedFlow(extraBufferCapacity = 32)
    val channel: SharedFlow<ToastEvent> = queue.asSharedFlow()

    fun announce(
        text: String,
        icon: IconType,
        actionLabel: String?,
        action: (() -> Any?)?
    ) {
        // `tryEmit` never suspends. An event is dropped if no collector is listening or if 32
        // events are already buffered.
        queue.tryEmit(ToastEvent(ToastMessage(text, icon, actionLabel, action)))
    }
}
