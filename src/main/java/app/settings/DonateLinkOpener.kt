/*
 * Asks the server for a donation link for a given amount, opens it with a VIEW intent and reports
 * the outcome. Any exception from the request, the reply or startActivity is turned into a
 * Portuguese error announcement instead of reaching the caller. The finally block clears
 * loadingState on every path, so a spinner bound to it stops after success or failure.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.model.Announcer
import app.model.ApiRequest
import app.model.IconType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

internal class DonateLinkOpener(
    private val amount: Double,
    private val context: Context,
    private val onOpened: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The launch entry of the compiled-form caller (ReminderSetupLambda): runs [open]. */
    override suspend fun invoke(p1: CoroutineScope) = open()

    suspend fun open() {
        try {
            try {
                // The amount is formatted with Locale.US to two decimals, so 5.0 is sent as "5.00"
                // with a dot separator whatever the device locale.
                val response: JSONObject = withContext(
                    /* context = */ Dispatchers.IO,
                    /* block = */ ApiRequest(
                        operation = "donate_link",
                        data = mapOf(
                            "amount" to String.format(
                                Locale.US,
                                "%.2f",
                                amount,
                            ),
                            "platform" to "android",
                        ),
                    ),
                )
                // A missing or JSON-null url falls back to an empty string instead of throwing
                // here, so any failure surfaces at startActivity and is caught below.
                val value = if (response.has("url") && !response.isNull("url")) {
                    response.opt("url")?.toString().orEmpty()
                } else {
                    ""
                }
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(value),
                    ).addFlags(
                        268435456,
                    ),
                )
                // onOpened runs only after startActivity returns without throwing.
                onOpened()
            } catch (_: Exception) {
                Announcer.announce(
                    text = "Não foi possível abrir agora. Tente de novo.",
                    icon = IconType.ERROR,
                    actionLabel = null,
                    action = null,
                )
            }
        } finally {
            // Runs on success, on a caught exception and on any exception that escapes, so the
            // loading flag is never left set by this call.
            loadingState.value = false
        }
    }
}
