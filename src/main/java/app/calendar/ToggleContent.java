/*
 * Captures a list and a title and, when invoked with a Composer, calls one of two TaskUi2
 * composables chosen by $variant. 0 selects SectionedTaskList and any other value selects
 * CalendarView.
 */
package app.calendar;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.pin.TaskUi2;
import kotlin.Unit;

public final class ToggleContent implements Function2 {
    public final int $field;
    public final int $variant;
    public final List items;
    public final String title;

    public ToggleContent(List items, String title, int field, int variant) {
        this.$variant = variant;
        this.items = items;
        this.title = title;
        this.$field = field;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // Both branches pass $field with its lowest bit set through updateChangedFlags, so
                // 2 becomes 3. The Integer given to invoke is read but its value is not used.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$field | 1);
                TaskUi2.SectionedTaskList(this.items, this.title, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$field | 1);
                TaskUi2.CalendarView(this.items, this.title, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
