/*
 * Function2 that renders a TaskItem through TaskUi: index 1 calls TaskUi.TaskItem, and every other
 * index calls TaskUi.TaskCard, each with the stored enabled and checked flags and changed mask.
 */
package app.screens;

import app.model.TaskItem;
import app.pin.TaskUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ToggleContent implements Function2 {
    public final int index;
    public final boolean checked;
    public final boolean enabled;
    public final int flags;
    public final TaskItem state;

    /**
     * The fifth argument becomes index and the fourth becomes flags; the two booleans map in order
     * to enabled, then checked.
     */
    public ToggleContent(TaskItem taskItem, boolean z, boolean z2, int i, int i2) {
        this.index = i2;
        this.state = taskItem;
        this.enabled = z;
        this.checked = z2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int flags;
        switch (index) {
            case 0:
                composer = (Composer) obj;
                // Each branch ORs 1 into flags before updateChangedFlags; index 0 and any index
                // other than 1 make the same TaskCard call, so index 2 also renders a card.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TaskUi.TaskCard(state, enabled, checked, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TaskUi.TaskItem(state, enabled, checked, composer2, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TaskUi.TaskCard(state, enabled, checked, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
