/*
 * Implements one (Any?) -> Any callback whose body is chosen by kind, and writes to or passes on
 * only its two shared MutableState holders. Each branch casts its argument to the type that branch
 * expects, so a caller must pass the matching type for its kind or get a ClassCastException.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.screens.FolderListContent
import app.tasks.ui.hasTimeValue

// Several small lambdas sharing one class; kind selects the body.
internal class FolderLambda(
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Returns Unit for every kind; the result exists only to satisfy the function type.
     */
    override fun invoke(value: Any?): Any = Unit.also {
        when (kind) {
            // Adds five lazy-list items in a fixed order; only the middle one receives both
            // states, through FolderListContent.
            0 -> (value as LazyListScope).apply {
                adapters.Foundation.item(this, null, LockScreenLambdas.pinTitleLambda, 3)
                adapters.Foundation.item(this, null, LockScreenLambdas.pinErrorLambda, 3)
                // "Minhas pastas": the header with its "Nova pasta" menu and the folder list.
                item { FolderListContent(firstState, secondState, 1)(this) }
                adapters.Foundation.item(this, null, LockScreenLambdas.pinResetLambda, 3)
                adapters.Foundation.item(this, null, LockScreenLambdas.pinEmptyLambda, 3)
            }

            1 -> (value as String).also {
                // Storing a new string always resets the second state to null.
                firstState.value = it
                secondState.value = null
            }

            2 -> {
                // A null value is allowed; the new value is derived from it, the previous
                // first-state Long and the flag read from the second state.
                val current = value as Long?
                firstState.value = c1.TaskHelpers.dayWithTimeOf(current, firstState.value as Long?, hasTimeValue(secondState as MutableState<Boolean>))
            }

            3 -> {
                firstState.value = true
                secondState.value = value as List<*>
            }

            else -> {
                firstState.value = true
                secondState.value = value as List<*>
            }
        }
    }
}
