/*
 * Wraps one action on a single TaskItem as a no-argument callback. The kind number given at
 * construction picks what invoke does: undo completion, update the task, toggle completion by id,
 * or open the item through HomeNavigator.
 */
package app.model;

import app.screens.HomeNavigator;
import app.model.TaskStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    /**
     * Fixed at construction, so one instance always performs the same action each time it is
     * invoked.
     */
    public final int kind;
    public final TaskItem model;

    public ActionRunnable(TaskItem itemModel, int i) {
        this.kind = i;
        this.model = itemModel;
    }

    /**
     * Every branch returns the shared unit value Unit.INSTANCE. Kinds 0 and 2 both undo completion, and
     * any kind other than 0 to 3 opens the item by id.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                TaskStore.INSTANCE.undoCompletion(model);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                TaskStore.INSTANCE.updateTaskInternal(model);
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                TaskStore.INSTANCE.undoCompletion(model);
                return unit3;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                // This branch and the default one pass only the item's id, not the TaskItem
                // itself.
                TaskStore.INSTANCE.toggleTaskCompletion(model.getId());
                return unit4;
            default:
                Unit unit5 = Unit.INSTANCE;
                HomeNavigator.openItem(model.getId());
                return unit5;
        }
    }
}
