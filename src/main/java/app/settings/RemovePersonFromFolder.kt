package app.settings

import org.json.JSONObject
import app.model.Announcer
import app.model.ApiException
import app.model.ApiRequest
import app.model.IconType
import app.model.SyncManager

/**
 * Remove a pessoa da pasta, avisa o resultado, sincroniza e recarrega os membros.
 */
suspend fun removePersonFromFolder(
    folderUid: String,
    userId: Int?,
    foldersState: V.X_2<*>,
    selectedState: V.X_2<*>,
    peopleState: V.X_2<*>,
    loadingState: V.X_2<*>,
    errorState: V.X_2<*>,
    scope: G3.v_2,
    nameState: V.X_2<*>,
    tagState: V.X_2<*>,
) {
    try {
        // userId may be null, and in that case it is placed into the request parameters as null.
        val params = mapOf("folder_uid" to folderUid, "user_id" to userId)
        val raw = G3.y_2.w(N3.d_2.h, ApiRequest("folder_remove", params, null)) as JSONObject
        applyProjectJson(foldersState, selectedState, peopleState, loadingState, errorState, raw)
        // isNull excludes a JSON null, whose opt value would otherwise stringify to "null" and
        // replace the default text.
        val msg = if (raw.has("message") && !raw.isNull("message")) raw.opt("message")?.toString() else null
        Announcer.queue(msg ?: "Pessoa removida da pasta.", IconType.PEOPLE, null, null)
        // Sync runs before the member reload is handed to G3.y_2.r, and the folder JSON is applied
        // before both.
        SyncManager.sync()
        G3.y_2.r(
            scope,
            null,
            null,
            LoadFolderMembers(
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
            3,
        )
    } catch (e: ApiException) {
        // An ApiException skips any remaining steps, including the sync and the reload. Other
        // exception types, such as a ClassCastException from the response cast, are not caught
        // here.
        Announcer.queue(e.message ?: "Erro", IconType.ERROR, null, null)
    }
}
