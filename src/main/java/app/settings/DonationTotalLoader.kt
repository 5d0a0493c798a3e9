/*
 * Loads the user's donation total and count from the server into two Compose states.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.ApiException
import app.model.ApiRequest
import app.model.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class DonationTotalLoader(
    private val totalState: MutableState<Double>,
    private val countState: MutableState<Int>,
) {
    suspend fun load() {
        try {
            val response: JSONObject = withContext(
                /* context = */ Dispatchers.IO,
                /* block = */ ApiRequest(
                    operation = "donations_mine",
                    data = emptyMap(),
                ),
            )
            // A null from optDouble or optInt is written as 0.0 or 0, while an ApiException skips
            // both writes and leaves the states with their earlier values.
            val total = DateUtils.optDouble(json = response, name = "total")
            totalState.value = total ?: 0.0
            val count = DateUtils.optInt(json = response, name = "count")
            countState.value = count ?: 0
        } catch (_: ApiException) {
        }
    }
}
