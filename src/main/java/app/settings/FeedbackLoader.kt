/*
 * Fetches the user's feedback items into a list state, but only while the first state holds a
 * number that truncates to 1.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.ApiException
import app.model.ApiRequest
import app.model.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FeedbackLoader(
    private val firstState: MutableState<Number>,
    private val secondState: MutableState<List<Any?>>,
) {
    suspend fun load() {
        // toInt truncates, so 1.7 passes this gate, while 0 or 2 returns without sending a
        // request.
        if (firstState.value.toInt() != 1) {
            return
        }
        try {
            val items = withContext<JSONObject>(
                    /* context = */ Dispatchers.IO,
                    /* block = */ ApiRequest(
                    operation = "feedback_mine",
                    data = emptyMap(),
                ),
            ).optJSONArray("items")
            secondState.value = DateUtils.parseObjectList(items)
        } catch (_: ApiException) {
            // On an ApiException the list is cleared to empty instead of keeping stale items.
            secondState.value = emptyList()
        }
    }
}
