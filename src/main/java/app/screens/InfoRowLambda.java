/*
 * Re-runs TaskUi.TaskList for the stored task, passing the composer given to invoke and
 * changed-flags derived from the stored flags. Both variant branches do exactly the same thing.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model.TaskItem;
import app.pin.TaskUi;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class InfoRowLambda implements Function2 {
    public final int variant;
    public final TaskItem task;
    public final int flags;

    public InfoRowLambda(TaskItem taskItem, int i, int i2) {
        this.variant = i2;
        this.task = taskItem;
        // invoke ORs 1 into this value and passes the result through updateChangedFlags before
        // handing it to TaskList.
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TaskUi.TaskList(this.task, (Composer) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TaskUi.TaskList(this.task, (Composer) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
