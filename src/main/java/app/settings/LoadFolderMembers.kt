/*
 * Reloads a folder's members from the server and writes them into the screen's states. It raises
 * the loading flag, clears the error flag and syncs first if the store still marks the folder
 * dirty. It then fetches folder_members on the IO dispatcher, hands the JSON to
 * FolderScreens.applyProjectJson and replaces the store's people with the person, shared and
 * pending lists. An ApiException sets the error flag, and the loading flag is lowered in every
 * outcome.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.ApiClient
import app.model.ApiException
import app.model.ApiRequest
import app.model.SyncManager
import app.model.TaskStore
import app.model.Person
import app.model.Project
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Reloads the folder's members and refreshes the people kept in the store. */
class LoadFolderMembers(
    private val folderUid: String,
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val sharedState: MutableState<Project?>,
    private val personState: MutableState<Person?>,
    private val shareListState: MutableState<List<Person>>,
    private val pendingListState: MutableState<List<Person>>,
    private val sharedFoldersState: MutableState<List<Project>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        isLoading.value = true
        hasError.value = false
        try {
            // Sync first when the store still lists this folder as pending.
            val pending = synchronized(TaskStore.lock) {
                TaskStore.dirtyProjectIds.contains(folderUid)
            }
            if (pending) {
                SyncManager.sync()
            }
            val body = mapOf("folder_uid" to folderUid)
            val res = withContext(Dispatchers.IO) {
                ApiClient.request(ApiRequest("folder_members", body))
            }
            FolderScreens.applyProjectJson(
                sharedState,
                personState,
                shareListState,
                pendingListState,
                sharedFoldersState,
                res as JSONObject
            )
            // The list is built after applyProjectJson so it uses the freshly written states: a
            // null person is left out, and duplicates across the lists are not removed here.
            TaskStore.replacePeople(
                buildList {
                    personState.value?.let { add(it) }
                    addAll(shareListState.value)
                    addAll(pendingListState.value)
                },
                null
            )
        } catch (_: ApiException) {
            hasError.value = true
        } finally {
            // This runs after success, after a caught ApiException, and after any other exception,
            // which still propagates.
            isLoading.value = false
        }
    }
}
