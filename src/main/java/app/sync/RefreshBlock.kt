package app.sync

import app.pin.WidgetShortcutUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh launched into WidgetShortcutUtils.appScope after a setting that changes what is drawn
 * (theme, week start; DispatchFunction kind 3): the widgets are drawn again. [kind] is the variant
 * the compiled caller names (2) and [completion] its continuation slot (null); neither changes the
 * work.
 */
class RefreshBlock(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WidgetShortcutUtils.refreshAllWidgets()
    }
}
