package app.model;

import app.screens.HomeNavigator;
import app.model.TaskStore;

public final class ActionRunnable implements w3.a_2 {
    public final int kind;
    public final TaskItem model;

    public ActionRunnable(TaskItem itemModel, int i) {
        this.kind = i;
        this.model = itemModel;
    }

    /**
     * Every branch returns the shared unit value j3.n_2.a. Kinds 0 and 2 both undo completion, and
     * any kind other than 0 to 3 opens the item by id.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                j3.n_2 unit = j3.n_2.a;
                TaskStore.undoCompletion(model);
                return unit;
            case 1:
                j3.n_2 unit2 = j3.n_2.a;
                TaskStore.saveTaskEdit(model);
                return unit2;
            case 2:
                j3.n_2 unit3 = j3.n_2.a;
                TaskStore.undoCompletion(model);
                return unit3;
            case 3:
                j3.n_2 unit4 = j3.n_2.a;
                TaskStore.toggleTaskCompletion(model.id);
                return unit4;
            default:
                j3.n_2 unit5 = j3.n_2.a;
                J3.Q_2 navigatorState = HomeNavigator.state;
                HomeNavigator.openItem(model.id);
                return unit5;
        }
    }
}
