package app.model

/**
 * An event of the [Announcer] queue: a toast to show ([message]), or, with no message, one of the
 * [PlanType] signals that share the queue.
 */
open class ToastEvent @JvmOverloads constructor(
    @JvmField val message: ToastMessage? = null,
)

/** A toast: its text and icon, and an optional action button ([actionLabel], [onAction]). */
data class ToastMessage(
    val message: String,
    val icon: IconType,
    val actionLabel: String?,
    val onAction: (() -> Any?)?,
)
