package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.screens.SectionItemLambda
import kotlinx.coroutines.CoroutineScope

/** Builds the list: header, optional folder sections, and a trailing item. */
class FolderListContent(
    private val scope: CoroutineScope,
    private val folderListState: MutableState<List<Any?>>,
    private val ownerState: MutableState<Any?>,
    private val membersState: MutableState<List<Any?>>,
    private val friendsState: MutableState<List<Any?>>,
    private val selectionState: MutableState<Any?>,
    private val personState: MutableState<Any?>,
    private val sharedFoldersState: MutableState<List<Any?>>,
    private val pendingState: MutableState<List<Any?>>,
    private val shareListState: MutableState<List<Any?>>,
    private val errorState: MutableState<String?>
) : (LazyListScope) -> Unit {
    /**
     * Items are added in fixed order: header, shared-folder section and menu, person section,
     * members section, pending section and menu, trailing item.
     */
    override fun invoke(p1: LazyListScope) {
        // Keys are null, so items are identified by position; the conditional items shift the
        // positions of everything after them.
        adapters.Foundation.item(
            p1,
            null,
            composableLambdaInstance(
                1522169586,
                true,
                FolderHeaderItem(
                    scope,
                    folderListState,
                    ownerState,
                    membersState,
                    friendsState,
                    selectionState,
                    personState,
                    sharedFoldersState,
                    pendingState,
                    shareListState
                )
            ),
            0
        )
        // The emptiness check reads state while the list is built, so a change to the list
        // rebuilds these items.
        if (sharedFoldersState.value.isNotEmpty()) {
            adapters.Foundation.item(
                p1,
                null,
                composableLambdaInstance(
                    -761382409,
                    true,
                    FolderContentLambda(sharedFoldersState, 2)
                ),
                0
            )
            // Shared-folder menu: the pending list goes in fourth position and variant 0.
            adapters.Foundation.item(
                p1,
                null,
                composableLambdaInstance(
                    -2048039072,
                    true,
                    MenuContentLambda(sharedFoldersState, scope, personState, pendingState, shareListState, 0)
                ),
                0
            )
        }
        adapters.Foundation.item(
            p1,
            null,
            composableLambdaInstance(
                -2024365157,
                true,
                FolderContentLambda(personState, 3)
            ),
            0
        )
        adapters.Foundation.item(
            p1,
            null,
            composableLambdaInstance(
                -865606,
                true,
                SectionItemLambda(personState, shareListState, errorState, 3)
            ),
            0
        )
        // Pending members get a section and menu only when the list is non-empty.
        if (pendingState.value.isNotEmpty()) {
            adapters.Foundation.item(
                p1,
                null,
                composableLambdaInstance(
                    -1789544096,
                    true,
                    FolderContentLambda(pendingState, 4)
                ),
                0
            )
            // Same menu as for shared folders, with the two lists swapped and variant 1.
            adapters.Foundation.item(
                p1,
                null,
                composableLambdaInstance(
                    -1316015991,
                    true,
                    MenuContentLambda(pendingState, scope, personState, sharedFoldersState, shareListState, 1)
                ),
                0
            )
        }
        // The trailing item is a shared singleton and always comes last.
        adapters.Foundation.item(
            p1,
            null,
            FolderListSingletons.trailingItem,
            0
        )
    }
}
