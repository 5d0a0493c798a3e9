package app.tasks.ui

import android.view.View
import androidx.compose.runtime.MutableState
import comment.CommentRow
import kotlinx.coroutines.CoroutineScope
import app.model.Project
import app.model.TaskItem

class ListContent(
    val item: TaskItem,
    val scope: CoroutineScope,
    val project: Project,
    val subtasks: java.util.ArrayList<Any?>,
    val hasMore: Boolean,
    val query: String,
    val onRetry: () -> Unit,
    val expanded: MutableState<Any?>,
    val selected: MutableState<Any?>,
    val title: String,
    val filter: MutableState<Any?>,
    val sort: MutableState<Any?>,
    val scroll: MutableState<Any?>,
    val editState: MutableState<Any?>,
    val cache: m0.m_2,
    val refresh: MutableState<Any?>,
    val error: MutableState<Any?>,
    val view: View,
    val focus: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val j = o as C.j_2
        val cs = item.comments
        // Entries are added in screen order: detail item, default-state section, subtasks,
        // comments if any, then the trailing item.
        C.j_2.k(j, null, d0.d_2(-340789247, TaskDetailItem(item, scope, project, subtasks, hasMore, query, onRetry, expanded, selected, title, filter, sort, scroll, editState, cache, refresh), true), 3)
        C.j_2.k(j, null, d0.d_2(-1673342792, DefaultStateSource(scope, error, scroll, editState, cache, item), true), 3)
        C.j_2.k(j, null, d0.d_2(2053652281, SubtaskSection(item, scope, error, view, query, scroll, editState, cache), true), 3)
        // The comments header is added only when there is at least one comment.
        if (cs.isNotEmpty()) {
            C.j_2.k(j, null, TaskDetailSingletons.commentsHeader, 3)
            // Each row is keyed "c_" + commentId, so commentId values must be unique. All other
            // entries pass a null key.
            for (c in cs) C.j_2.k(j, "c_" + c.commentId, d0.d_2(1373844063, CommentRow(view, c, focus, query, 8), true), 2)
        }
        C.j_2.k(j, null, d0.d_2(1485680058, SubtaskListItem(hasMore, title, item), true), 3)
    }
}
