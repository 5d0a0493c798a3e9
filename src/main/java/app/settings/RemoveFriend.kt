/*
 * Removes a friend on the server, announces the outcome and then restarts the screen's initial
 * loads. The reply's message is shown with a people icon, falling back to a fixed Portuguese line
 * when the field is absent or null. An ApiException is announced with its own message, or "Erro"
 * when it has none.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.model.Person
import app.pin.WidgetShortcutUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class RemoveFriend(
    private val person: Person,
    private val scope: CoroutineScope,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed directly to launch as a suspend block.
     */
    override suspend fun invoke(p1: CoroutineScope) = remove()

    suspend fun remove() {
        try {
            val response: JSONObject = withContext(
                /* context = */ Dispatchers.IO,
                /* block = */ ApiRequest(
                    operation = "friends_remove",
                    data = mapOf(
                        "user_id" to person.id,
                    ),
                ),
            )
            val message = if (response.has("message") && !response.isNull("message")) {
                response.opt("message")?.toString().orEmpty()
            } else {
                "Amizade desfeita."
            }
            Announcer.announce(
                text = message,
                icon = IconType.PEOPLE,
                actionLabel = null,
                action = null,
            )
        } catch (exception: ApiException) {
            Announcer.announce(
                text = exception.message ?: "Erro",
                icon = IconType.ERROR,
                actionLabel = null,
                action = null,
            )
        }
        // Sits outside the try, so the reload with retry set to true runs after both a success and
        // an ApiException. Any other exception skips it.
        WidgetShortcutUtils.launchInitialLoads(
            /* scope = */ scope,
            /* loading = */ firstState,
            /* error = */ secondState,
            /* fetchStatus = */ thirdState,
            /* apiError = */ fourthState,
            /* retry = */ true,
        )
    }
}
