/*
 * Supplies composable lazy-list item content that wraps FriendRequestListContent in
 * AppHelpers.LayoutFrame and picks one of two remembered lambdas by variant. The four loosely
 * typed states are cast to the types FriendRequestListContent takes. Because the casts are
 * unchecked, a mismatched state type is caught only where its value is read.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.pin.AppHelpers
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal class ItemLambda(
    private val firstState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val variant: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing changed and the composer may skip this group
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // The two paths differ only in the remember key and the last argument to
        // FriendRequestListContent. Each variant therefore keeps its own remembered lambda, and
        // any variant other than 0 takes the second path with 1.
        if (variant == 0) {
            AppHelpers.LayoutFrame(
                /* content = */ adapters.Runtime.rememberComposableLambda(
                    /* key = */ -1220389895,
                    /* block = */ FriendRequestListContent(firstState as MutableState<List<RequestEntry>>, scope, secondState as MutableState<Any>, thirdState as MutableState<Any>, fourthState as MutableState<Any>, 0),
                    /* composer = */ p2,
                ),
                /* composer = */ p2,
                /* changed1 = */ 6
            )
            // Without this return the second frame would also be emitted in the same group.
            return
        }
        AppHelpers.LayoutFrame(
            /* content = */ adapters.Runtime.rememberComposableLambda(
                /* key = */ -514106654,
                /* block = */ FriendRequestListContent(firstState as MutableState<List<RequestEntry>>, scope, secondState as MutableState<Any>, thirdState as MutableState<Any>, fourthState as MutableState<Any>, 1),
                /* composer = */ p2,
            ),
            /* composer = */ p2,
            /* changed1 = */ 6
        )
    }
}
