/*
 * Removes a person from a folder as a suspend block. It sends a folder_remove request on
 * Dispatchers.IO, applies the returned JSON to the shared folder states, announces the server
 * message or a default text, triggers a sync, then launches LoadFolderMembers in the stored scope
 * to reload members. An ApiException raised inside the try is announced with the error icon; other
 * exceptions propagate to the caller.
 */
package app.settings

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.model.Person
import app.model.Project
import app.model.SyncManager

/**
 * Remove a pessoa da pasta, avisa o resultado, sincroniza e recarrega os membros.
 */
class RemovePersonFromFolder(
    private val folderUid: String,
    private val userId: Int?,
    private val foldersState: MutableState<Project?>,
    private val selectedState: MutableState<Person?>,
    private val peopleState: MutableState<List<Person>>,
    private val loadingState: MutableState<List<Person>>,
    private val errorState: MutableState<List<Project>>,
    private val scope: CoroutineScope,
    private val nameState: MutableState<Boolean>,
    private val tagState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The p1 scope argument is not used. The reload goes to the scope given at construction.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // userId may be null and goes into the map as null.
            val params = mapOf("folder_uid" to folderUid, "user_id" to userId)
            // ApiRequest runs as the withContext block on the IO dispatcher. A result that is not
            // a JSONObject makes the cast throw.
            val raw = withContext(Dispatchers.IO, ApiRequest("folder_remove", params, null)) as JSONObject
            FolderScreens.applyProjectJson(foldersState, selectedState, peopleState, loadingState, errorState, raw)
            // The server message is used only when the key exists and is not JSON null; otherwise
            // the default text is announced.
            val msg = if (raw.has("message") && !raw.isNull("message")) raw.opt("message")?.toString() else null
            Announcer.announce(msg ?: "Pessoa removida da pasta.", IconType.PEOPLE, null, null)
            // Sync runs before the member reload is handed to launch, and the folder JSON is applied
            // before both.
            SyncManager.sync()
            // launch returns at once, so invoke ends without waiting for the reload, and the
            // reload's failures are not caught by this try.
            scope.launch(
                block = LoadFolderMembers(
                    folderUid,
                    nameState,
                    tagState,
                    foldersState,
                    selectedState,
                    peopleState,
                    loadingState,
                    errorState,
                    null,
                ),
            )
        } catch (e: ApiException) {
            // A null exception message falls back to "Erro".
            Announcer.announce(e.message ?: "Erro", IconType.ERROR, null, null)
        }
    }
}
