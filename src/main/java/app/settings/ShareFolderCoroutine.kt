/*
 * Shares a folder with the selected people as a suspend lambda. If the folder has unsynced local
 * changes, it syncs first, then sends a folder_add request on the IO dispatcher and writes the
 * returned JSON into the folder's state holders. On success it clears the selection, announces how
 * many people were added, syncs again and launches LoadFolderMembers in authNavigator to reload
 * the member lists. An ApiException becomes an error announcement, and busyState is set back to
 * false on every exit path.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.model.Person
import app.model.Project
import app.model.SyncManager
import app.model.TaskStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class ShareFolderCoroutine(
    private val folderUid: String,
    private val selectedIds: MutableState<Set<String>>,
    private val friendsState: MutableState<Project?>,
    private val ownerState: MutableState<Person?>,
    private val membersState: MutableState<List<Person>>,
    private val pendingState: MutableState<List<Person>>,
    private val sharedState: MutableState<List<Project>>,
    private val authNavigator: CoroutineScope,
    private val personState: MutableState<Boolean>,
    private val shareListState: MutableState<Boolean>,
    private val busyState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Reads the dirty set while holding TaskStore.lock and releases the lock before
            // syncing, so SyncManager.sync never runs under that lock.
            val hasDirtyProject = synchronized(TaskStore.lock) {
                TaskStore.dirtyProjectIds.contains(folderUid)
            }
            if (hasDirtyProject) {
                SyncManager.sync()
            }

            // The count is taken before the selection is cleared, so the message reflects the
            // number sent: 1 gives "pessoa", 3 gives "pessoas".
            val count = selectedIds.value.size
            val jsonResult = withContext(
                Dispatchers.IO,
                ApiRequest(
                    "folder_add",
                    mapOf(
                        "folder_uid" to folderUid,
                        "user_ids" to selectedIds.value.toList(),
                    ),
                    null,
                ),
            ) as JSONObject

            FolderScreens.applyProjectJson(
                friendsState,
                ownerState,
                membersState,
                pendingState,
                sharedState,
                jsonResult,
            )
            selectedIds.value = emptySet()
            Announcer.announce(
                "Pasta compartilhada com $count ${if (count == 1) "pessoa" else "pessoas"}",
                IconType.PEOPLE,
                null,
                null,
            )
            SyncManager.sync()
            authNavigator.launch(
                block = LoadFolderMembers(
                    folderUid,
                    personState,
                    shareListState,
                    friendsState,
                    ownerState,
                    membersState,
                    pendingState,
                    sharedState,
                    null,
                ),
            )
        } catch (e: ApiException) {
            // Uses "Erro" when the exception has no message; other exception types are not caught
            // here, but they still pass through the finally block.
            Announcer.announce(e.message ?: "Erro", IconType.ERROR, null, null)
        } finally {
            busyState.value = false
        }
    }
}
