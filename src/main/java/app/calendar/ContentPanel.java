/*
 * Captures the arguments of TaskUi2.TaskListPane so the call can run later as a Function2 of
 * Composer and Integer. invoke ignores the integer it receives. It forwards the stored project,
 * title, list, view flag, page id and selection callback, plus flags derived from $field.
 */
package app.calendar;

import app.model.Project;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.pin.TaskUi2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ContentPanel implements Function2 {
    public final Project config;
    public final int $field;
    public final List items;
    public final Function1 onSelect;
    public final Long pageId;
    public final String title;
    public final boolean view;

    public ContentPanel(Project config, String title, List items, boolean view, Long pageId, Function1 onSelect, int field) {
        this.config = config;
        this.title = title;
        this.items = items;
        this.view = view;
        this.pageId = pageId;
        this.onSelect = onSelect;
        this.$field = field;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 forces the lowest bit on, so a field of 6 becomes 7 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$field | 1);
        TaskUi2.TaskListPane(this.config, this.title, this.items, this.view, this.pageId, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
