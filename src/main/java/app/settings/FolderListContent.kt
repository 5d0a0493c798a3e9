/*
 * Fills a lazy list in a fixed order: the invite header, a heading and rows for shared folders, a
 * heading and a menu built from the person state, a heading and rows for pending entries, and last
 * a static trailing item. Both folder sections depend on the current list values read while the
 * builder runs, so the item count follows those states each time the list content is rebuilt.
 * Every item wraps its content in composableLambdaInstance with a fixed numeric key, and all items
 * share the same state objects passed in here.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.model.Person
import app.screens.MenuContentLambda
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
     * Items are added in call order, so a section left out for an empty list simply shortens the
     * list, and the items after it move up.
     */
    override fun invoke(p1: LazyListScope) {
        // composableLambdaInstance takes a fixed key, a tracked flag and the block, so each item's
        // content keeps one restartable identity across recompositions.
        adapters.Foundation.item(
            p1,
            null,
            composableLambdaInstance(
                1522169586,
                true,
                // The header item: the invite card (InviteListItem), with every state as given.
                run {
                    // The casts change only the static generic type, which is erased at runtime,
                    // so InviteListItem receives the very same state objects this builder holds.
                    val header: @Composable LazyItemScope.() -> Unit = {
                        InviteListItem(
                            scope,
                            folderListState as MutableState<String>,
                            ownerState as MutableState<String?>,
                            membersState as MutableState<Boolean>,
                            friendsState as MutableState<Person?>,
                            selectionState as MutableState<String>,
                            personState as MutableState<Any?>,
                            sharedFoldersState as MutableState<Any?>,
                            pendingState as MutableState<Any?>,
                            shareListState as MutableState<Any?>
                        )
                    }
                    // The compiler already makes the lambda a ComposableLambda, which another one refuses as
                    // its block (its arity check counts it as a two-argument function): it is handed on by call.
                    val item: (LazyItemScope, Composer, Int) -> Unit = { s, c, changed -> (header as ComposableLambda).invoke(s, c, changed) }
                    item
                }
            ),
            0
        )
        // The shared section exists only while the shared-folder list has at least one entry; for
        // an empty list neither its heading nor its rows are added.
        if (sharedFoldersState.value.isNotEmpty()) {
            // The heading for the shared section uses FolderContentLambda variant 2 over the
            // shared-folder state.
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
            // Rows take the shared list as their source and the pending list among the other
            // states; the pending branch below swaps these two and passes variant 1 instead of 0.
            adapters.Foundation.item(
                p1,
                null,
                composableLambdaInstance(
                    -2048039072,
                    true,
                    ItemLambda(sharedFoldersState as MutableState<Any?>, scope, personState, pendingState as MutableState<Any?>, shareListState as MutableState<Any?>, 0)
                ),
                0
            )
        }
        // This heading is always present and sits between the two optional sections, built from
        // the person state with variant 3.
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
        // The menu item gets the person, share list and error states, so the menu and this builder
        // work on one shared error state.
        adapters.Foundation.item(
            p1,
            null,
            composableLambdaInstance(
                -865606,
                true,
                MenuContentLambda(personState, shareListState, errorState, 3)
            ),
            0
        )
        // The pending section is added only when the pending list has at least one entry.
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
            // Pending rows mirror the shared rows but take the pending list as source, pass the
            // shared list in its place and use variant 1.
            adapters.Foundation.item(
                p1,
                null,
                composableLambdaInstance(
                    -1316015991,
                    true,
                    ItemLambda(pendingState as MutableState<Any?>, scope, personState, sharedFoldersState as MutableState<Any?>, shareListState as MutableState<Any?>, 1)
                ),
                0
            )
        }
        // The trailing item is a shared singleton and always comes last: the friends page's own
        // static lambda with a list-item receiver (TimerLambdas holds this page's lambdas).
        adapters.Foundation.item(
            p1,
            null,
            TimerLambdas.timerLambdaE,
            0
        )
    }
}
