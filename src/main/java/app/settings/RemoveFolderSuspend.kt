/*
 * Asks the server to remove the user from a folder, then drops the folder from the local store,
 * clears the home search query, announces the server's message or a default text, calls onRemoved
 * and syncs. An ApiException becomes an error announcement and skips every local step.
 */
package app.settings

import app.model.ApiClient
import app.model.ApiException
import app.model.ApiRequest
import app.model.Announcer
import app.model.IconType
import app.model.SyncManager
import app.model.TaskStore
import app.screens.HomeNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Leaves a shared folder, announces the outcome and resyncs. */
class RemoveFolderSuspend(
    private val folderUid: String,
    private val onRemoved: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val body = mapOf("folder_uid" to folderUid)
            val res = withContext(Dispatchers.IO) {
                ApiClient.request(ApiRequest("folder_remove", body))
            }
            // A response that is not a JSONObject throws ClassCastException here, which the
            // ApiException handler does not catch.
            val obj = res as JSONObject
            TaskStore.removeSynced(emptyList(), listOf(folderUid))
            HomeNavigator.setSearchQuery(null)
            // The default text is used when "message" is missing or JSON null.
            Announcer.announce(
                if (obj.has("message") && !obj.isNull("message")) obj.opt("message")?.toString() ?: "Você saiu da pasta."
                else "Você saiu da pasta.",
                IconType.PEOPLE,
                null,
                null
            )
            onRemoved()
            // Sync runs last, after onRemoved has been called.
            SyncManager.sync()
        } catch (e: ApiException) {
            Announcer.announce(e.message ?: "Erro", IconType.ERROR, null, null)
        }
    }
}
