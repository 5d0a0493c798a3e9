package app.calendar;

import app.model.Project;
import java.util.List;
import w3.Action1;
import w3.BinaryFunction;
import app.pin.TaskUi2;
import V.o_2;
import app.runtime.ComposeRuntime;
import app.core.UnitValue;

/**
 * Passes the captured project, title, items, view flag, pageId and callback to
 * TaskUi2.TaskListPane.
 */
public final class ContentPanel implements BinaryFunction {
    public final Project config;
    public final int $field;
    public final List items;
    public final Action1 onSelect;
    public final Long pageId;
    public final String title;
    public final boolean view;

    public ContentPanel(Project config, String title, List items, boolean view, Long pageId, Action1 onSelect, int field) {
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
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // The integer argument is unboxed but unused. $field has its lowest bit set before it is
        // passed on, e.g. 2 becomes 3.
        int flags = ComposeRuntime.updateChangedFlags(this.$field | 1);
        TaskUi2.TaskListPane(this.config, this.title, this.items, this.view, this.pageId, this.onSelect, composer, flags);
        return UnitValue.INSTANCE;
    }
}
