/*
 * Cancels one outgoing friend request on the IO dispatcher, then reloads the friend lists whatever
 * the server answered. The class is itself a suspend lambda over CoroutineScope, so it can be
 * handed straight to launch. invoke forwards to cancel, which posts the request id and then
 * launches LoadFriendsCoroutine with the four states it was given.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.ApiException
import app.model.ApiRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CancelFriendRequest(
    private val request: RequestEntry,
    private val scope: CoroutineScope,
    private val firstState: MutableState<List<FriendEntry>>,
    private val secondState: MutableState<List<RequestEntry>>,
    private val thirdState: MutableState<List<RequestEntry>>,
    private val fourthState: MutableState<Boolean>,
    // The continuation slot the compiled-form callers hand over (null); unused.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = cancel()

    suspend fun cancel() {
        try {
            // An ApiException is swallowed with no message, so a failed cancel still falls through
            // to the reload below.
            withContext(
                /* context = */ Dispatchers.IO,
                /* block = */ ApiRequest(
                    operation = "friends_cancel",
                    data = mapOf(
                        "request_id" to request.requestId,
                    ),
                ),
            )
        } catch (_: ApiException) {
        }
        // The reload is launched on the stored scope and not awaited, so cancel returns as soon as
        // the new job starts.
        scope.launch(
            block = LoadFriendsCoroutine(
                firstState,
                secondState,
                thirdState,
                fourthState,
            ),
        )
    }
}
