package app.tasks.ui

import adapters.Foundation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import android.view.View
import androidx.compose.runtime.MutableState
import app.alarm.TaskScreenContent
import kotlinx.coroutines.CoroutineScope
import app.model.Project
import app.model.TaskItem

class ListContent(
    val item: TaskItem,
    val scope: CoroutineScope,
    val project: Project?,
    val subtasks: java.util.ArrayList<Any?>,
    val hasMore: Boolean,
    val query: String,
    val onRetry: () -> Unit,
    val expanded: MutableState<String>,
    val selected: MutableState<Boolean>,
    val title: String?,
    val filter: MutableState<Boolean>,
    val sort: MutableState<Boolean>,
    val scroll: MutableState<Any?>,
    val editState: MutableState<Any?>,
    val cache: FocusRequester,
    val refresh: MutableState<Boolean>,
    val error: MutableState<Boolean>,
    val view: View,
    val focus: MutableState<String?>,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val j = o as LazyListScope
        val cs = item.comments
        // Entries are added in screen order: detail item, subtask header, subtasks, comments if
        // any, then the dates of the task (created, completed, postponed).
        // The card and the subtask header are classes in composable form, called through the list's own item: a class that
        // implements a composable function type has no Function3 bridge for a compiled-form lambda to call.
        val card = TaskDetailItem(item, scope, project, subtasks, hasMore, query, onRetry, expanded, selected, title, filter, sort, scroll, editState, cache, refresh)
        val header = SubtaskSection(scope, error, scroll, editState, cache, item)
        j.item { card(this) }
        j.item { header(this) }
        Foundation.item(j, null, composableLambdaInstance(2053652281, true, SubtaskListItem(item, scope, error, view, query, scroll, editState, cache)), 3)
        // The comments header is added only when there is at least one comment.
        if (cs.isNotEmpty()) {
            Foundation.item(j, null, AlarmMenuLambdas.commentsLabel, 3)
            // Each row is keyed "c_" + id, so comment ids must be unique. All other
            // entries pass a null key.
            for (c in cs) Foundation.item(j, "c_" + c.id, composableLambdaInstance(1373844063, true, TaskScreenContent(view, c, focus, query, 8)), 2)
        }
        Foundation.item(j, null, composableLambdaInstance(1485680058, true, SubtaskInfoItem(hasMore, title, item)), 3)
    }
}
