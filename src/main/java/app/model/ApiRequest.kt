package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * One call of the server: [operation] is the action name, [data] its body. It is also the block
 * that runs the call, e.g. `withContext(Dispatchers.IO, ApiRequest("me", mapOf()))`; the call
 * blocks the thread, so run it on the IO dispatcher. Returns the answer or throws [ApiException].
 * [completion] is the continuation slot the compiled-form callers hand over (null); it is unused.
 */
class ApiRequest(
    val operation: String,
    val data: Map<String, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> JSONObject {
    override suspend fun invoke(scope: CoroutineScope): JSONObject = ApiClient.request(this)
}
